package unnamed;

import com.renvilor.vyxelapps.Ranking;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Two steps of DownloadTrends.computeTrends over (app, rate) pairs: kind 13 keeps a pair whose
 * rate is above zero (only forward growth counts toward a trend); kind 14 turns the pair into the
 * ranked row the callers read.
 */
public final class LambdaStub implements Function1 {
    private final int kind;

    public LambdaStub(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        Pair pair = (Pair) item;
        double rate = (Double) pair.getSecond();
        if (kind == 13) {
            return rate > 0.0;
        }
        return new Ranking.RankRow((GitHubRepo) pair.getFirst(), rate, CollectionsKt.emptyList());
    }
}

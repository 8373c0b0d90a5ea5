/*
 * Kotlin one-argument function that returns a copy of an InstallState with the captured release
 * set. The kind chosen at construction decides whether asset fields are filled as well.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final ReleaseInfo source;

    public StateUpdater(ReleaseInfo source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 sets only the release. Any other kind also sets the release's first asset and
        // AppFormat.format of its assets. CollectionsKt.first throws on an empty asset list.
        switch (this.kind) {
            case 0:
                return InstallState.copy((InstallState) obj, false, this.source, null, null, null, null, null, false, null, null, null, null, null, false, 31740);
            default:
                InstallState installState = (InstallState) obj;
                ReleaseInfo release = this.source;
                return InstallState.copy(installState, false, release, null, (ReleaseAsset2) CollectionsKt.first(release.getAssets()), AppFormat.format(release.getAssets()), null, null, false, null, null, null, null, null, false, 31716);
        }
    }
}

/*
 * Ranks apps by download growth: snapshots are grouped by app id, and each group with at least two
 * entries a day or more apart yields a gain per day. The apps list is then filtered to those with
 * a rate, ordered by TrendOrder and cut to the requested limit. The whole rate map is built before
 * any app is scanned, and an empty map ends the call early with an empty list.
 */
package com.renvilor.vyxelapps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import unnamed.DayComparator;
import unnamed.HashCombiner;
import unnamed.LambdaStub;
import unnamed.RateLookup;
import unnamed.SeenFilter;
import unnamed.TrendOrder;

// Determines trending apps by comparing download counts over daily snapshots.
// An app's growth rate is (downloads gained) / (days elapsed) between its earliest
// and latest snapshot. Only forward growth counts toward a trend.
public final class DownloadTrends {
    public static final int $stable = 0;
    public static final int MAX_DAYS = 30;
    public static final int WINDOW_DAYS = 7;
    public static final DownloadTrends INSTANCE = new DownloadTrends();

    /**
     * A double, so the millisecond gap divides into fractional days rather than whole ones.
     */
    private static final double DAY_MILLIS = 8.64E07;

    private DownloadTrends() {}

    /**
     * Both lists are null-checked through getClass, so a null argument throws NullPointerException
     * before any work; limit feeds Kotlin's take, which rejects negative values.
     */
    public static List<Ranking.RankRow> computeTrends(List apps, List snapshots, int limit) {
        apps.getClass();
        snapshots.getClass();
        HashMap<Long, Double> rateById = new HashMap<>();
        LinkedHashMap<Long, List<Snapshot>> snapshotsById = new LinkedHashMap<>();
        for (Object item : snapshots) {
            Snapshot snapshot = (Snapshot) item;
            Long id = snapshot.getId();
            List<Snapshot> group = snapshotsById.get(id);
            if (group == null) {
                group = new ArrayList<>();
                snapshotsById.put(id, group);
            }
            group.add(snapshot);
        }
        for (Map.Entry<Long, List<Snapshot>> entry : snapshotsById.entrySet()) {
            long id = entry.getKey();
            List<Snapshot> snaps = entry.getValue();
            // We need at least two snapshots per app to compare download rates
            if (snaps.size() < 2) continue;
            // Only the first and last elements of the DayComparator order are compared; if that
            // order puts a later day first, days turns negative and the app is skipped below.
            List<Snapshot> sorted = CollectionsKt.sortedWith(snaps, new DayComparator());
            Snapshot first = CollectionsKt.first(sorted);
            Snapshot last = CollectionsKt.last(sorted);
            // Example: 100 downloads at one snapshot and 500 at one exactly four days later give
            // days 4.0, a gain of 400 and a rate of 100.0 per day.
            double days = (last.getDayMillis() - first.getDayMillis()) / DAY_MILLIS;
            if (days < 1.0) continue; // snapshots less than a day apart are not compared
            // A drop in downloads is clamped to zero, so such an app still gets a rate of 0.0 and
            // stays eligible for ranking.
            long deltaDownloads = RangesKt.coerceAtLeast(last.getDownloads() - first.getDownloads(), 0L);
            rateById.put(id, deltaDownloads / days);
        }
        if (rateById.isEmpty()) return CollectionsKt.emptyList();

        // Created fresh on each call, so one call's deduplication never affects another; the
        // sequence is lazy until the sort, which pulls every eligible app before take keeps at
        // most limit rows.
        HashSet seen = new HashSet<>();
        // each app once, with a known rate, ranked by TrendOrder
        return SequencesKt.toList(SequencesKt.take(SequencesKt.map(SequencesKt.sortedWith(SequencesKt.filter(SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(apps),
                new SeenFilter(seen, 1)), new RateLookup(rateById)), new LambdaStub(13)), new TrendOrder()), new LambdaStub(14)), limit));
    }

    public static final class Snapshot {
        public static final int $stable = 0;
        private final long id;
        private final long downloads;
        private final long dayMillis;

        public Snapshot(long id, long downloads, long dayMillis) {
            this.id = id;
            this.downloads = downloads;
            this.dayMillis = dayMillis;
        }

        public final long getDayMillis() {
            return dayMillis;
        }

        public final long getDownloads() {
            return downloads;
        }

        public final long getId() {
            return id;
        }

        /**
         * Equality covers all three fields, so two snapshots of the same app and day are unequal
         * when their download counts differ.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Snapshot)) {
                return false;
            }
            Snapshot other = (Snapshot) o;
            if (id != other.id) {
                return false;
            }
            if (downloads != other.downloads) {
                return false;
            }
            return dayMillis == other.dayMillis;
        }

        @Override
        public final int hashCode() {
            int result = Long.hashCode(id) * 31;
            int combined = HashCombiner.combine(downloads, result, 31);
            return Long.hashCode(dayMillis) + combined;
        }

        @Override
        public final String toString() {
            return "Snapshot(id=" + id + ", downloads=" + downloads + ", dayMillis=" + dayMillis + ")";
        }
    }
}

/*
 * Computes a weight for each repository id from recent view counts and the set of installed
 * packages. Each repository is keyed by its package name, or by its package id when the name is
 * null or blank; a blank id skips the repository.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class WeightCalculator {
   private static final int INSTALL_WEIGHT = 3;
   public static final WeightCalculator INSTANCE = new WeightCalculator();
   private static final long VIEW_WINDOW_MS = 1209600000L;
   private static final int VIEW_WEIGHT = 1;
   public static final int $stable = 0;

   private WeightCalculator() {
   }

   public static Map computeWeights(List repos, Set installedPackages, Map recentViewCounts) {
      if (recentViewCounts.isEmpty() && installedPackages.isEmpty()) {
         return MapsKt.emptyMap();
      }

      HashMap weights = new HashMap();
      for (GitHubRepo repo : (List<GitHubRepo>) repos) {
         // the package name is preferred, the package id is the fallback
         String key = repo.getPackageName();
         if (key != null && StringsKt.isBlank(key)) {
            key = null;
         }

         if (key == null) {
            String packageId = repo.getPackageId();
            if (StringsKt.isBlank(packageId)) {
               continue;
            }

            key = packageId;
         }

         Integer viewCount = (Integer)recentViewCounts.get(key);
         int weight;
         // A positive view count becomes the weight; otherwise an installed package gets
         // INSTALL_WEIGHT (3), and anything else is left out. Example: views {a=5} and installed
         // {b} give a weight 5 and b weight 3. If two repositories share an id, the later one
         // overwrites the earlier.
         if (viewCount != null && viewCount.intValue() > 0) {
            weight = viewCount;
         } else {
            if (!installedPackages.contains(key)) {
               continue;
            }

            weight = INSTALL_WEIGHT;
         }

         weights.put(repo.getId(), weight);
      }

      return weights;
   }
}

/*
 * Checks UsageRanker.rank against Robolectric's shadow AppOpsManager and UsageStatsManager, first
 * with usage access not granted, then with ACTIVITY_RESUMED events added a minute in the past.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Process
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Usage ranking: nothing without usage access; with it, launches score and the top app scales to 100. */
@RunWith(RobolectricTestRunner::class)
class UsageRankerTest {
    @Test
    fun launchesRankAppsAndTheOwnPackageIsLeftOut() {
        val app: Application = RuntimeEnvironment.getApplication()
        val ranker = UsageRanker(AppViewModel(app))
        // Usage access is not yet allowed, so the ranking is an empty map.
        assertEquals(emptyMap<String, Int>(), runBlocking { ranker.rank() })

        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // Three launches for org.a, one for org.b and one for this app's own package, which the
        // result leaves out.
        for (pkg in listOf("org.a", "org.a", "org.a", "org.b", app.packageName)) {
            usage.addEvent(pkg, now - 60_000, UsageEvents.Event.ACTIVITY_RESUMED)
        }
        // with no daily stats, launches alone count: 120 + 3 × 15 = 165 and 120 + 15 = 135 → 100 and 81
        assertEquals(mapOf("org.a" to 100, "org.b" to 81), runBlocking { ranker.rank() })
    }
}

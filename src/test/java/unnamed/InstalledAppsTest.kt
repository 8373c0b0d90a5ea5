/*
 * Checks the installed-package readers against Robolectric's shadow package manager. Packages are
 * registered through install, then read back through InstalledAppsLoader2, installedUserApps and
 * PackageStorageStatsLoader, with each result narrowed to the test's own packages. UsageTracker is
 * checked against shadow usage events under two app-op modes. ConsumePendingInstalledPackage is
 * checked through the Compose state holders it writes and a counting callback.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Installed apps: the packages the device holds, as the loaders read them. */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pm = context.packageManager
    /**
     * The test's own packages, used as a filter so other packages on the shadow device do not
     * change the expected lists. Filtering keeps the loader's order, so the order of this list
     * does not matter.
     */
    private val mine = listOf("org.example.beta", "org.example.alpha", "com.example.sysui")

    /**
     * Registers one package with the shadow package manager. A system package gets FLAG_SYSTEM
     * alongside FLAG_INSTALLED, which isSystem and installedUserApps are expected to read. No
     * install source is set here, so installerPackage stays null unless a test sets one.
     */
    private fun install(pkg: String, label: String, version: String, system: Boolean = false) {
        val app = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            flags = if (system) ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_INSTALLED else ApplicationInfo.FLAG_INSTALLED
        }
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = pkg; versionName = version; applicationInfo = app })
    }

    @Test
    fun j15_theDevicesPackagesAreListedByLabelWithTheirInstaller() = runBlocking {
        install("org.example.beta", "beta", "2.0")
        install("org.example.alpha", "Alpha", "1.0")
        install("com.example.sysui", "System UI", "15", system = true)
        shadowOf(pm).setInstallSourceInfo("org.example.beta", "com.android.vending", "com.android.vending")

        // The filter keeps the loader's order, so the next assertion checks a case-ignoring sort
        // by label. Plain string order would give Alpha, System UI, beta, because capitals sort
        // before lowercase. The expected order instead puts beta before System UI.
        val apps = InstalledAppsLoader2(context).filter { it.packageName in mine }
        assertEquals(listOf("Alpha", "beta", "System UI"), apps.map { it.label })
        // Only beta was given an install source, so the other two report no installer.
        assertEquals(listOf(null, "com.android.vending", null), apps.map { it.installerPackage })
        assertEquals(listOf(false, false, true), apps.map { it.isSystem })

        // the user-apps list leaves system packages out
        assertEquals(listOf("org.example.alpha" to "Alpha", "org.example.beta" to "beta"), installedUserApps(pm).filter { it.first in mine })

        // one package's details; a blank or unknown package gives none
        assertEquals("2.0", PackageStorageStatsLoader(context, "org.example.beta").load()!!.versionName)
        assertNull(PackageStorageStatsLoader(context, "").load())
        assertNull(PackageStorageStatsLoader(context, "org.example.none").load())
    }

    @Test
    fun usageFiguresNeedUsageAccessAndEachResumeCountsAsALaunch() {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        // Two resumes, one and two seconds ago, and one pause half a second ago. Only the resumes
        // count as launches, so the expected count is 2, not 3.
        repeat(2) { shadowOf(usm).addEvent("org.example.beta", now - 1000L * (it + 1), UsageEvents.Event.ACTIVITY_RESUMED) }
        shadowOf(usm).addEvent("org.example.beta", now - 500, UsageEvents.Event.ACTIVITY_PAUSED)
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        fun usageAccess(mode: Int) = shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName, mode)
        // a device's default mode is not a grant
        usageAccess(AppOpsManager.MODE_DEFAULT)
        // Without a grant the query gives zero launches rather than failing.
        assertEquals(0, UsageTracker.queryPackageActivity(context, "org.example.beta").launches)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        assertEquals(2, UsageTracker.queryPackageActivity(context, "org.example.beta").launches)
    }

    @Test
    fun aPendingInstalledPackageOpensItsDetailUnlessOneIsOpenAlready() = runBlocking {
        install("org.example.beta", "beta", "2.0")
        // The holders start as a caller might leave them, with the drawer on MY_APPS and see-all
        // on. Consuming the package must select its app, clear the drawer destination, turn
        // see-all off and call the consume callback exactly once.
        val selected = mutableStateOf<InstalledAppInfo?>(null)
        val drawer = mutableStateOf<DrawerDest?>(DrawerDest.MY_APPS)
        val seeAll = mutableStateOf(true)
        var consumed = 0
        ConsumePendingInstalledPackage("org.example.beta", { consumed++ }, selected, context, drawer, seeAll)
        assertEquals(listOf("beta", null, false, 1), listOf(selected.value?.label, drawer.value, seeAll.value, consumed))

        // the open detail stays; the pending package is not consumed
        ConsumePendingInstalledPackage("org.example.alpha", { consumed++ }, selected, context, drawer, seeAll)
        // The selection still shows beta and the counter is still 1, so the second call changed
        // neither.
        assertEquals("beta" to 1, selected.value?.label to consumed)
    }
}

/*
 * Composes single store screens, each in a fresh ComponentActivity, and checks what they show and
 * which handlers a tap reaches. The screens are the library, the info screens, the cart, payments,
 * notifications, the account and the installed-app list. Handlers append tags to the shared calls
 * list, so each test ends by comparing that list, in order, with the taps it made. show closes the
 * previous activity before building the next, so only one composition is live when a test switches
 * screens. Data is prepared beforehand through SearchHistoryStore, a view model or Robolectric's
 * package manager shadow.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class StoreScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    /**
     * Controller of the last activity shown, kept so show can take it through pause, stop and
     * destroy.
     */
    private var shown: ActivityController<ComponentActivity>? = null

    /** Composes [content] in a new activity; the one shown before is closed. */
    private fun show(content: @Composable () -> Unit): UiDriver {
        shown?.pause()?.stop()?.destroy()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { shown = it }.get()
        activity.setContent { MaterialTheme { content() } }
        return UiDriver(activity).also { it.idle() }
    }

    /**
     * Collects every Text semantics value in tree order, so tests can check the order in which
     * items appear.
     */
    private fun UiDriver.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun libraryListsTheLatestInstallOfEachAppNewestFirstThenTheWishlist() {
        val store = SearchHistoryStore(app)
        // Notes has two installs, and only the later one (v2 at 200) should be listed; Maps,
        // installed at 300, comes first.
        store.setInstallHistory(listOf(
            InstallHistoryEntry(1, "Notes", "ada", "v1", "/a.apk", installedAt = 100),
            InstallHistoryEntry(2, "Maps", "ada", "v3", "/b.apk", installedAt = 300),
            InstallHistoryEntry(1, "Notes", "ada", "v2", "/c.apk", installedAt = 200),
        ))
        store.setFavourites(listOf(GitHubRepo(id = 5, name = "Camera")))
        val history = store.getInstallHistory()
        val ui = show {
            // The first handler records the tapped entry's tagName and the second records a
            // wishlist name.
            LibraryScreen(history, history.associate { it.repoId to it.repoName }, emptyList(),
                store.getFavourites().map { it.name }, false, { calls += it.tagName }, { calls += it }, {}, {})
        }
        assertEquals(listOf("Maps", "Notes"), ui.texts().filter { it == "Maps" || it == "Notes" })
        ui.tap("Notes")
        ui.tap("Updates")
        // With nothing to update, the Updates tab shows its empty message.
        assertNotNull(ui.find("Everything is up to date"))
        ui.tap("Wishlist")
        ui.tap("Camera")
        // v2 shows that tapping Notes handed over its newest install.
        assertEquals(listOf("v2", "Camera"), calls)
    }

    @Test
    fun infoScreensShowTheirTexts() {
        // The help screen shows its title, the name, the address and a contact button, and Back
        // calls the handler.
        var ui = show { HelpScreen("Vyxel support", "help@example.invalid", { calls += "back" }) }
        listOf("Help & feedback", "Vyxel support", "help@example.invalid", "Contact support").forEach { assertNotNull(it, ui.find(it)) }
        ui.tap("Back")
        // The install history is empty in this test, so the count is 0.
        ui = show { PlayProtectScreen(SearchHistoryStore(app).getInstallHistory().size, {}) }
        assertNotNull(ui.find("0 apps checked"))
        // SettingsItem shows a drawer destination's label and its description, or an empty one.
        ui = show { SettingsItem(DrawerDest.PLAY_PASS.label, DrawerDest.PLAY_PASS.description.orEmpty(), {}) }
        assertNotNull(ui.find("Play Pass"))
        assertEquals(listOf("back"), calls)
    }

    @Test
    fun cartTotalsItsItemsAndCheckoutAndRemoveCallTheirHandlers() {
        val cart = listOf(PaidItem("pro", "Pro", 499), PaidItem("team", "Team", 1500))
        val ui = show { CartScreen(cart, { calls += it.sku }, { calls += "checkout" }, {}) }
        // 499 + 1500 = 1999 cents, shown as $19.99.
        assertNotNull(ui.find("$19.99"))
        assertNotNull(ui.find("Checkout is not configured in this build; nothing will be charged."))
        ui.tap("Checkout")
        ui.tap("Remove")
        // Checkout fires before Remove, and Remove passes its item's sku, here team.
        assertEquals(listOf("checkout", "team"), calls)
        assertNotNull(show { CartScreen(emptyList(), {}, {}, {}) }.find("Your cart is empty."))
    }

    @Test
    fun paymentsListOwnedSubscriptionsAndOpenTheCart() {
        val owned = listOf(ActiveSubscription("pro", "Pro plan", renewsAt = 0))
        val ui = show {
            PaymentsScreen("Vyxel", "", owned, listOf(PaidItem("team", "Team", 1500)), { calls += "cart" }, {}, {},
                { calls += "cancel " + it.sku }, {}, { calls += "manage" }, {}, {})
        }
        // Cart (1) counts the one item passed as the cart.
        listOf("Payments are unavailable in this build.", "Pro plan", "Cart (1)").forEach { assertNotNull(it, ui.find(it)) }
        ui.tap("Cart (1)")
        ui.tap("Cancel")
        ui.tap("Manage")
        assertEquals(listOf("cart", "cancel pro", "manage"), calls)
        assertNotNull(show { SubscriptionsList(emptyList(), {}, {}, {}) }.find("No subscriptions yet."))
    }

    @Test
    fun notificationsShowOnlyAnActiveAnnouncementAndBackCallsTheHandler() {
        val vm = AppViewModel(app)
        // An active announcement is put into state; dismissAnnouncement is expected to set it back
        // to null.
        vm.updateState(vm.currentState().copy(announcement = Announcement(id = "a1", active = true, message = "Store maintenance tonight")))
        val ui = show { NotificationsScreen(vm.uiState.announcement, vm.uiState.updates, { vm.dismissAnnouncement() }) }
        assertNotNull(ui.find("Store maintenance tonight"))
        ui.tap("Back")
        assertNull(vm.currentState().announcement)
        // The screen reads vm.uiState, so clearing the announcement recomposes the screen without
        // the message.
        assertNull(ui.find("Store maintenance tonight"))
        val expired = Announcement(id = "a2", active = true, message = "Old news", expiresAt = "2000-01-01T00:00:00Z")
        // An announcement whose expiresAt has passed stays hidden even when marked active.
        assertNull(show { NotificationsScreen(expired, emptyList(), {}) }.find("Old news"))
    }

    @Test
    fun accountSavesTheEditedNameThroughTheViewModel() {
        val vm = AppViewModel(app)
        val ui = show { AccountScreen(vm.uiState.profile, { vm.onProfileSelected(it) }, {}, { calls += "payments" }) }
        ui.tap("Payments & subscriptions")
        ui.tap("Edit")
        // The name is typed into the Name field; Save goes through onProfileSelected, and both the
        // state and the store must hold the new name.
        ui.type("Ada", "Name")
        ui.tap("Save")
        assertEquals("Ada", vm.currentState().profile.name)
        assertEquals("Ada", SearchHistoryStore(app).getProfile().name)
        assertNotNull(ui.find("Ada"))
        assertEquals(listOf("payments"), calls)
    }

    @Test
    fun appListShowsLaunchableAppsSplitIntoGamesAndApps() {
        fun install(pkg: String, label: String, category: Int) {
            // Each app gets a label and a category in the shadow package manager, plus a main
            // activity with a launcher filter.
            val info = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label; this.category = category }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
            val component = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        install("org.example.chess", "Chess", ApplicationInfo.CATEGORY_GAME)
        install("org.example.notes", "Notes", ApplicationInfo.CATEGORY_PRODUCTIVITY)
        install("org.example.racer", "Racing Game", ApplicationInfo.CATEGORY_UNDEFINED)
        // The games list holds Chess, marked CATEGORY_GAME, and also Racing Game, whose category
        // is undefined.
        val games = show { AppListScreen(true, {}) }
        // waitFor lets the installed-app load finish before the checks.
        games.waitFor("Chess")
        assertEquals(listOf("Games", "Chess", "Racing Game"), games.texts().filter { it in setOf("Games", "Apps", "Chess", "Notes", "Racing Game") })
        val apps = show { AppListScreen(false, {}) }
        apps.waitFor("Notes")
        // The apps list leaves Chess out.
        assertNull(apps.find("Chess"))
    }
}

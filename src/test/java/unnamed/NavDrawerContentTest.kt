/*
 * Composes NavDrawerContent inside a ModalDrawerSheet and checks its text order, which badges
 * appear, and that each tap reaches its own handler. showDrawer builds one recording handler for
 * closing and one per DrawerDest entry in declaration order. These are passed by position, so that
 * order must match NavDrawerContent's parameters. NavDrawerContent returns a composable that is
 * called inside the sheet's content.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvilor.vyxelapps.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class NavDrawerContentTest {
    private val tapped = mutableListOf<String>()

    /** Composes the drawer in a drawer sheet, as the shell does; every handler records its name. */
    private fun showDrawer(myApps: Int, library: Int, cart: Int, status: String): UiDriver {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each handler appends its name, so tapped holds the names in tap order.
        fun on(name: String) = { tapped += name; Unit }
        val handlers = listOf("close") + DrawerDest.entries.map { it.name }
        val h = handlers.map { on(it) }
        // Indexes 0 to 19 are passed, so DrawerDest needs at least 19 entries or the list lookup
        // throws.
        val drawer = NavDrawerContent(h[0], h[1], h[2], h[3], h[4], h[5], h[6], h[7], h[8], h[9], h[10], h[11], h[12],
            h[13], h[14], h[15], h[16], h[17], h[18], h[19], myApps, library, cart, ThemeAccent(Color.Blue), "",
            "user@example.invalid", status)
        activity.setContent { MaterialTheme { ModalDrawerSheet { drawer.invoke(this, currentComposer, 0) } } }
        return UiDriver(activity).also { it.idle() }
    }

    private fun UiDriver.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun listsEveryDestinationInOrderWithBadgesAboveZeroThenSettingsAndHelp() {
        val ui = showDrawer(myApps = 2, library = 0, cart = -1, status = "Signed in")
        // Badges appear only above zero: myApps 2 puts "2" right after the MY_APPS label, while
        // library 0 and cart -1 show nothing.
        val destinations = DrawerDest.entries.flatMap { if (it == DrawerDest.MY_APPS) listOf(it.label, "2") else listOf(it.label) }
        assertEquals(listOf("user@example.invalid", "Signed in") + destinations + listOf("Settings", "Help & feedback"), ui.texts())
    }

    @Test
    fun headerClosesTheDrawerAndEachEntryRunsItsOwnHandler() {
        val ui = showDrawer(myApps = 0, library = 3, cart = 0, status = " ")
        // A blank status shows no status line, so Home comes straight after the account line.
        assertEquals(listOf("user@example.invalid", "Home"), ui.texts().take(2))
        ui.tap("user@example.invalid")
        ui.tap("Play Points")
        ui.tap("Help & feedback")
        ui.tap("Redeem")
        // The order of this list matches the order of the taps.
        assertEquals(listOf("close", "PLAY_POINTS", "HELP", "REDEEM"), tapped)
    }
}

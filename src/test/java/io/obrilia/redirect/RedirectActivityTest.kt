/*
 * Checks that RedirectActivity hands the URI of each intent it receives to the RedirectHandler
 * held in RedirectHandler.instance, which records every event's uri. It also checks that the
 * activity finishes after the first intent, and that a second intent delivered to the running
 * activity is handed over as well.
 */
package io.obrilia.redirect

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.RedirectEvent
import unnamed.RedirectHandler

@RunWith(RobolectricTestRunner::class)
class RedirectActivityTest {
    @Test
    fun returnUriReachesTheWaitingCheckoutAndTheActivityCloses() {
        val received = mutableListOf<String?>()
        val handler = RedirectHandler().apply { listener = { e: RedirectEvent -> received += e.uri } }
        // Set before the activity is built, so the launch intent's URI already reaches this
        // listener during setup.
        RedirectHandler.instance = handler
        val uri = "app-return://checkout/done?session=s1&status=cancelled"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val controller = Robolectric.buildActivity(RedirectActivity::class.java, intent).setup()
        assertEquals(listOf<String?>(uri), received)
        assertTrue(controller.get().isFinishing)

        // a second return to the running activity is read from the new intent
        val second = "app-return://checkout/done?session=s2"
        // The URI of the new intent is appended after the first, which shows it is read on
        // delivery.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(second))).pause().resume()
        assertEquals(listOf<String?>(uri, second), received)
    }
}

/*
 * Opens MainActivity against the stub server and switches to the Top charts tab. It checks that a
 * repo above 1000 stars is listed while trail-weather, at 640 stars, is not. It then taps the
 * entry and waits for its detail page, with the description and an Open button.
 */
package com.renvilor.vyxelapps

import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Top charts tab through the tab host, against stubs/server.py. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopChartsTabTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    @Test
    fun topChartsListTheRepositoriesOver1000StarsAndATapOpensTheApp() {
        val ui = UiDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ui.tap("Top charts")
        ui.waitFor("pocket-notes")
        // The check runs only after pocket-notes has shown, so the chart has loaded when
        // trail-weather's absence is read.
        assertFalse("trail-weather has 640 stars", "trail-weather" in ui.visibleText())
        ui.tap("pocket-notes")
        ui.waitFor("Offline markdown notes with tags and search")
        ui.waitFor("Open")
    }
}

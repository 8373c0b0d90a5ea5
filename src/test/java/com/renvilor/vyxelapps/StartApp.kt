package com.renvilor.vyxelapps

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (see README): starts the app as a launcher does (AppstoreApp, then
 * MainActivity) under Robolectric, runs the user's steps, then writes a screenshot and the
 * visible text (and the last toast shown). Steps come from -Dsteps="tap Search; wait Search" or -Dsteps.file=FILE, one per
 * line or separated by ';': `tap TEXT`, `type TEXT` (into the first field) or `type FIELD => TEXT`,
 * `back`, `wait TEXT`, `restart`. It plays the device's part of an install: a stand-in APK's
 * package is read from it, and the user confirms each install session, which succeeds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi", shadows = [DeviceApkReader::class, HeldSession::class])
class StartApp {
    @Test
    fun run() {
        val out = File(System.getProperty("start.out") ?: "target/start")
        val steps = (System.getProperty("steps.file")?.let { File(it).readText() } ?: System.getProperty("steps").orEmpty())
            .split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        val device = InstallConfirmer(activity.application)
        var ui = UiDriver(activity, device::tick)
        ui.idle(500)
        try {
            for (step in steps) {
                println("step: $step")
                val verb = step.substringBefore(' ')
                val arg = step.substringAfter(' ', "").trim()
                when (verb) {
                    "tap" -> ui.tap(arg)
                    "type" -> if ("=>" in arg) ui.type(arg.substringAfter("=>").trim(), arg.substringBefore("=>").trim()) else ui.type(arg)
                    "back" -> ui.back()
                    "wait" -> ui.waitFor(arg)
                    "restart" -> {
                        controller.pause().stop().destroy()
                        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                        activity = controller.get()
                        ui = UiDriver(activity, device::tick)
                    }
                    else -> error("unknown step: $step")
                }
                ui.idle(300)
            }
        } finally {
            ui.screenshot(File(out, "screen.png"))
            val text = (if (activity.isFinishing) listOf("(the activity finished)") else ui.visibleText()) +
                listOfNotNull(ShadowToast.getTextOfLatestToast()?.let { "(last toast) $it" })
            File(out, "screen.txt").writeText(text.joinToString("\n", postfix = "\n"))
            println("screen: ${File(out, "screen.png").absolutePath}\n" + text.joinToString("\n"))
        }
    }
}

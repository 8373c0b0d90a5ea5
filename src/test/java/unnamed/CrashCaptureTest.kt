/*
 * Checks the crash recorder that StartupCrashRecorder installs as the default uncaught-exception
 * handler. It covers four things: a crash is written to files in filesDir, a report file appears
 * only once crash reporting is switched on, re-arming replaces only a foreign handler, and export
 * leaves the crash pending. The tests call the handler directly instead of throwing, so the test
 * thread keeps running.
 */
package unnamed

import android.app.Application
import com.renvilor.vyxelapps.crash.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashCaptureTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private fun file(name: String) = File(app.filesDir, name)
    /**
     * listFiles gives null when the report folder does not exist, and orEmpty turns that into zero
     * reports.
     */
    private fun reports() = File(app.filesDir, CrashReporter.REPORT_DIR).listFiles().orEmpty()

    /**
     * Clearing the default handler first means re-arming installs a new recorder instead of
     * keeping one bound to an earlier test's app.
     */
    @Before
    fun armForThisProcess() {
        // Robolectric keeps static state between tests: re-arm the recorder for this test's app
        Thread.setDefaultUncaughtExceptionHandler(null)
        StartupCrashRecorder.rearmCrashRecorder(app)
    }

    @Test
    fun uncaughtExceptionIsRecordedAndReportedOnlyWhenOptedIn() {
        val boom = IllegalStateException("boom on main")
        file("last_uncaught_exported.txt").writeText("")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        assertTrue(file("last_uncaught.txt").readText().contains("IllegalStateException: boom on main"))
        assertFalse("a new crash is exported again", file("last_uncaught_exported.txt").exists())
        assertEquals("reporting is off by default", 0, reports().size)

        // commit writes the preference synchronously, so the install right after it sees reporting
        // switched on.
        CrashReporter.getPreferences(app).edit().putBoolean("crash_reporting_enabled", true).commit()
        CrashReporter.install(app)
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        // single requires exactly one report, which also confirms that the first crash, recorded
        // before opting in, wrote none.
        val report = reports().single().readText()
        assertTrue(report.contains("\"exception\":\"java.lang.IllegalStateException\""))
        assertTrue(report.contains("boom on main"))
    }

    @Test
    fun rearmReinstallsOnlyWhenAnotherHandlerTookOver() {
        val ours = Thread.getDefaultUncaughtExceptionHandler()
        StartupCrashRecorder.rearmCrashRecorder(app)
        // With its own recorder still in place, re-arming leaves the handler as it is.
        assertSame(ours, Thread.getDefaultUncaughtExceptionHandler())

        val other = Thread.UncaughtExceptionHandler { _, _ -> }
        Thread.setDefaultUncaughtExceptionHandler(other)
        StartupCrashRecorder.rearmCrashRecorder(app)
        val rearmed = Thread.getDefaultUncaughtExceptionHandler()
        assertNotSame(other, rearmed)
        // The cast also requires the new handler to be a CrashHandler.
        assertSame("the new recorder forwards to the handler it replaced", other, (rearmed as CrashHandler).defaultHandler)
    }

    @Test
    fun exportKeepsTheCrashPendingUntilDownloadsTakesIt() {
        file("last_uncaught.txt").writeText("trace")
        StartupCrashRecorder.exportLastCrash(app)
        // the copy to Downloads does not complete here, so the crash stays pending for the next start
        assertFalse(file("last_uncaught_exported.txt").exists())
    }
}

package com.renvilor.vyxelapps.crash

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import unnamed.CrashHandler
import java.io.File

/**
 * The opt-in crash reporter. Reports are written as JSON files under the app's files dir
 * (crash_reports/), only while the user has crash reporting on ("crash_reporting_enabled",
 * off by default). No report endpoint is in the tree, so nothing is uploaded.
 */
object CrashReporter {
    private const val PREFS = "crash_reporter"
    private const val ENABLED = "crash_reporting_enabled"
    const val REPORT_DIR = "crash_reports"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isEnabled(context: Context): Boolean = getPreferences(context).getBoolean(ENABLED, false)

    /** Turns reporting on or off (the settings screen's switch); it takes effect from the next start. */
    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        getPreferences(context).edit().putBoolean(ENABLED, enabled).apply()
    }

    /** Puts the reporting handler in front of the current one when reporting is on. */
    @JvmStatic
    fun install(context: Context) {
        if (!isEnabled(context)) return
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current is CrashHandler && current.mode == 0) return
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(current, context.applicationContext ?: context))
    }

    @JvmStatic
    fun writeReport(context: Context, thread: Thread, throwable: Throwable) {
        if (!isEnabled(context)) return
        val report = AppViewModel.CrashReport(
            thread = thread.name,
            exception = throwable.javaClass.name,
            message = throwable.message,
            stackTrace = throwable.stackTraceToString(),
            device = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}) ${Build.MANUFACTURER} ${Build.MODEL}",
            timestamp = System.currentTimeMillis(),
        )
        val json = CrashReports.serializeReport(report) ?: return
        val dir = File(context.filesDir, REPORT_DIR).apply { mkdirs() }
        File(dir, "crash-${report.timestamp}.json").writeText(json)
    }
}

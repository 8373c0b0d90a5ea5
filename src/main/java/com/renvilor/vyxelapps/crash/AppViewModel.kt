/*
 * Holds a crash report's fields and turns a report into a map for CrashReports to serialise.
 */
package com.renvilor.vyxelapps.crash

/** The crash report that CrashReports serialises. */
object AppViewModel {
    data class CrashReport(
        val thread: String,
        val exception: String,
        val message: String?,
        val stackTrace: String,
        val device: String,
        val timestamp: Long,
    )

    /**
     * The linked map keeps the keys in declaration order, from thread to timestamp.
     */
    @JvmStatic
    fun toMap(report: CrashReport): LinkedHashMap<String, Any?>? = linkedMapOf(
        "thread" to report.thread,
        "exception" to report.exception,
        "message" to report.message,
        "stackTrace" to report.stackTrace,
        "device" to report.device,
        "timestamp" to report.timestamp,
    )
}

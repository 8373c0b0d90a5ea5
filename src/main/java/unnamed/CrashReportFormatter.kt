package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats an uncaught throwable for the crash recorder's local files. */
object CrashReportFormatter {
    @JvmStatic
    fun format(threadName: String, throwable: Throwable, device: String, timeMillis: Long): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT).format(Date(timeMillis))
        return "time: $time\nthread: $threadName\ndevice: $device\n\n${throwable.stackTraceToString()}"
    }
}

/*
 * Records an uncaught exception and then passes it on to the wrapped handler, so the normal crash
 * path still runs afterwards. The constructor that was called picks how the crash is recorded:
 * either a CrashReporter report or a formatted text file under the app's files directory.
 * uncaughtException switches on that choice each time a thread dies.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.renvilor.vyxelapps.crash.CrashReporter;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Uncaught exception handler: mode 0 hands the crash to CrashReporter,
 * mode 1 writes it to a local file; both then forward to the given handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set by the constructor: 0 for the (handler, context) argument order and 1 for the (context,
     * handler) order. Any value other than 0 takes the file route.
     */
    public final int mode;
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;   // Handler called afterwards

    /**
     * Only the argument order separates this constructor from the other one; new
     * CrashHandler(previous, context) gives mode 0.
     */
    public CrashHandler(final Thread.UncaughtExceptionHandler defaultHandler, final Context context) {
        super();
        this.mode = 0;
        this.defaultHandler = defaultHandler;
        this.context = context;
    }

    public CrashHandler(final Context context, final Thread.UncaughtExceptionHandler thread_UncaughtExceptionHandler) {
        super();
        this.mode = 1;
        this.context = context;
        this.defaultHandler = thread_UncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        switch (this.mode) {
            case 0: {
                // Any failure inside the report is swallowed, so the forward to the wrapped
                // handler below still happens.
                try {
                    CrashReporter.writeReport(this.context, thread, throwable);
                } catch (Throwable exception) {
                }
                final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
                break;
            }
            default: {
                final StartupCrashRecorder instance2 = StartupCrashRecorder.INSTANCE;
                try {
                    // Builds the device line as Android <release> (API <sdk level>) <manufacturer>
                    // <model>, which CrashReportFormatter combines with the thread name and the
                    // current time.
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Android ");
                    sb.append(Build.VERSION.RELEASE);
                    sb.append(" (API ");
                    sb.append(Build.VERSION.SDK_INT);
                    sb.append(") ");
                    sb.append(Build.MANUFACTURER);
                    sb.append(' ');
                    sb.append(Build.MODEL);
                    // writeText replaces any earlier last_uncaught.txt in UTF-8, so only the
                    // newest crash is kept.
                    FilesKt.writeText(new File(this.context.getFilesDir(), "last_uncaught.txt"), CrashReportFormatter.format(thread.getName(), throwable, sb.toString(), System.currentTimeMillis()), kotlin.text.Charsets.UTF_8);
                    // Reached only when the write succeeded; if writing throws, the exported file
                    // is left as it was.
                    new File(this.context.getFilesDir(), "last_uncaught_exported.txt").delete();
                } catch (Throwable ignored) {}
                // With a null wrapped handler, the exception stops here once it has been recorded.
                final Thread.UncaughtExceptionHandler defaultHandler2 = this.defaultHandler;
                if (defaultHandler2 != null) {
                    defaultHandler2.uncaughtException(thread, throwable);
                    break;
                }
                break;
            }
        }
    }
}

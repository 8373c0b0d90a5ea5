/*
 * installs a process-wide default uncaught exception handler that receives whichever handler was
 * there before, and starts a background export thread at install time. rearmCrashRecorder installs
 * again when another component has replaced the default handler, recognising its own handler by
 * the stored reference. exportLastCrash copies the saved crash text from app storage into a
 * Downloads file through writeToDownloads, then writes a marker file so later calls skip it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;

/**
 * records uncaught throwables and copies the last recorded crash into the public Downloads folder.
 * every step is wrapped in try/catch, so the recorder itself can never crash the app.
 */
public final class StartupCrashRecorder {

    private static final String TAG = "StartupCrashes";
    private static final String FILE = "last_launch_crash.txt";
    private static final String UNCAUGHT_FILE = "last_uncaught.txt";
    private static final String UNCAUGHT_SENT_FILE = "last_uncaught_exported.txt";
    private static final String EXIT_SEEN_FILE = "last_exit_seen.txt";
    private static final String EXIT_WRITTEN_FILE = "last_exit_written.txt";
    /**
     * Downloads display name for the exported crash report.
     */
    private static final String DOWNLOAD_UNCAUGHT = "appstore-crash.txt";
    private static final String DOWNLOAD_HISTORY = "appstore-exit-history.txt";
    private static final int LOOK_BACK = 5;

    /**
     * the handler this class installed, kept so rearmCrashRecorder can tell it apart from a
     * replacement by identity.
     */
    private static volatile Thread.UncaughtExceptionHandler ours;
    /**
     * set only after the handler is in place, so an install that throws leaves it false and a
     * later call can try again.
     */
    private static volatile boolean handlerInstalled = false;

    public static final StartupCrashRecorder INSTANCE = new StartupCrashRecorder();

    private StartupCrashRecorder() {}
    public static void installCrashRecorder(Context context) {
        if (handlerInstalled) return;
        try {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.UncaughtExceptionHandler handler = new CrashHandler(context, previous);
            ours = handler;
            Thread.setDefaultUncaughtExceptionHandler(handler);
            handlerInstalled = true;

            // the daemon flag keeps this thread from holding the process open; StartupTask
            // receives the context and 3.
            Thread worker = new Thread(new StartupTask(context, 3), "crash-export");
            worker.setDaemon(true);
            worker.start();
        } catch (Throwable t) {
            Log.w(TAG, "could not install the crash recorder", t);
        }
    }
    public static void rearmCrashRecorder(Context context) {
        try {
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            // a null default handler or any handler other than ours triggers a fresh install that
            // wraps the current one; if ours is still in place nothing happens.
            if (current == null || current != ours) {
                handlerInstalled = false;
                installCrashRecorder(context);
            }
        } catch (Throwable t) {
            Log.w(TAG, "could not re-arm the crash recorder", t);
        }
    }
    public static void exportLastCrash(Context context) {
        try {
            File crash = new File(context.getFilesDir(), UNCAUGHT_FILE);
            File marker = new File(context.getFilesDir(), UNCAUGHT_SENT_FILE);
            // nothing to do when no crash was saved or it was already exported.
            if (!crash.exists() || marker.exists()) return;
            String report = kotlin.io.FilesKt.readText(crash, kotlin.text.Charsets.UTF_8);
            boolean written = writeToDownloads(context, DOWNLOAD_UNCAUGHT, report);
            // the marker is written only after a successful copy, so a failed write is tried again
            // on the next call.
            if (written) kotlin.io.FilesKt.writeText(marker, "", kotlin.text.Charsets.UTF_8);
        } catch (Throwable t) {
            Log.w(TAG, "could not export the last crash", t);
        }
    }

    // reuses an existing Downloads entry with the same name, otherwise creates one
    public static boolean writeToDownloads(Context context, String name, String report) {
        // MediaStore.Downloads exists only from API 29, so older devices get false and nothing is
        // written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false;
        try {
            android.content.ContentResolver resolver = context.getContentResolver();
            android.net.Uri collection = android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            android.net.Uri uri = null;
            android.database.Cursor existing = resolver.query(
                    collection,
                    new String[]{""},
                    android.provider.MediaStore.Downloads.DISPLAY_NAME + "=? AND " +
                            android.provider.MediaStore.Downloads.RELATIVE_PATH + "=?",
                    new String[]{name, android.os.Environment.DIRECTORY_DOWNLOADS + "/"},
                    null);
            if (existing != null) {
                try {
                    // only the first matching row is used; its first column is read as the row id
                    // for the content uri.
                    if (existing.moveToFirst()) {
                        long id = existing.getLong(0);
                        uri = android.content.ContentUris.withAppendedId(collection, id);
                    }
                } finally {
                    existing.close();
                }
            }
            if (uri == null) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.Downloads.DISPLAY_NAME, name);
                values.put(android.provider.MediaStore.Downloads.MIME_TYPE, "text/plain");
                values.put(android.provider.MediaStore.Downloads.RELATIVE_PATH, android.os.Environment.DIRECTORY_DOWNLOADS);
                // insert returns null when the provider refuses the row, which is reported as
                // false.
                uri = resolver.insert(collection, values);
                if (uri == null) return false;
            }
            java.io.OutputStream out = resolver.openOutputStream(uri, "");
            if (out == null) return false;
            try {
                out.write(report.getBytes(kotlin.text.Charsets.UTF_8));
            } finally {
                // the stream is closed even if the write fails; true means the bytes were written
                // and the stream closed without error.
                out.close();
            }
            return true;
        } catch (Throwable t) {
            Log.w(TAG, "could not write " + name + " to Downloads", t);
            return false;
        }
    }

}

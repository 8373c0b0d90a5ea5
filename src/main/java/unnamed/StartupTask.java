/*
 * Runnable whose step field selects one startup action. Step 0 installs the crash reporter. Step 1
 * submits step 2 to a new one-thread executor, and step 2 writes the install profile through
 * ProfileInstaller. Any other value exports the last recorded crash. FrameTask posts step 1 after
 * the first frame.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.renvilor.vyxelapps.crash.CrashReporter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int step;
    public final Context context;

    public StartupTask(Context context, int i) {
        this.step = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.step) {
            case 0:
                CrashReporter.install(context);
                return;
            case 1:
                // Core size 0, one maximum thread and an unbounded queue with 0 ms keep-alive: the
                // worker runs the profile write off the calling thread and ends once idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(context, 2));
                return;
            case 2:
                ProfileInstaller.writeProfile(context);
                return;
            default:
                StartupCrashRecorder.INSTANCE.getClass();
                StartupCrashRecorder.exportLastCrash(context);
                return;
        }
    }
}

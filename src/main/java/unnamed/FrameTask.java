/*
 * Choreographer frame callback whose behaviour is chosen by kind, which is fixed by the
 * constructor used. Kind 0 passes its stored CancellableContinuation and the frame time to
 * HandlerDispatcherKt.a. Kind 1 schedules delayed startup work on the main looper; its
 * ProfileInstallerInitializer argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameTask implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameTask(CancellableContinuation cancellableContinuation) {
        this.kind = 0;
        this.target = cancellableContinuation;
    }

    public FrameTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public final void doFrame(long j) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Choreographer supplies the frame time in nanoseconds.
                HandlerDispatcherKt.a((CancellableContinuation) obj, j);
                return;
            default:
                Context context = (Context) obj;
                // From API 28 an async handler is created, whose messages bypass synchronization
                // barriers; older versions use a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Run the startup work 5 to 6 seconds after the first frame.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                // nextInt(1000) yields 0 to 999, so the delay falls between 5000 and 5999 ms;
                // StartupTask step 1 then moves the actual work to a background executor.
                handler.postDelayed(new StartupTask(context, 1), nextInt + 5000);
                return;
        }
    }
}

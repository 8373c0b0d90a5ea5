/*
 * Runs each task at once on the calling thread. The getClass call makes a null task throw
 * NullPointerException before anything runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override  // java.util.concurrent.Executor
    public void execute(Runnable command) {
        command.getClass();
        command.run();
    }

    @Override  // java.lang.Enum
    public String toString() {
        return "DirectExecutor";
    }
}

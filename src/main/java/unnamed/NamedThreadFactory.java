/*
 * Creates each thread with the same fixed name and at Thread.MAX_PRIORITY, without starting it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable target) {
        Thread t = new Thread(target, threadName);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}

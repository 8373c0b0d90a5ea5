/*
 * Bundles the executors and settings used for background work. It builds two executors through
 * DimensionValue.createExecutor, one with false and one with true, along with a task queue, a
 * tracker, a clock, a runnable scheduler and four fixed limits. The constructor argument is never
 * read.
 */
package unnamed;

import androidx.work.impl.DefaultRunnableScheduler;

import java.util.concurrent.ExecutorService;

public final class WorkerExecutors {
    public final ExecutorService singleExecutor;
    public final ExecutorService multiExecutor;
    public final PlatformTextStyle taskQueue;
    public final Tracker tracker;
    public final NullCallbacks defaultClock;
    public final DefaultRunnableScheduler runnableScheduler;
    public final int minWorkers;
    public final int maxWorkers;
    public final int maxJobs;
    public final int retryLimit;

    public WorkerExecutors(CryptoProviderFactory task) {
        this.singleExecutor = DimensionValue.createExecutor(false);
        this.multiExecutor = DimensionValue.createExecutor(true);
        this.taskQueue = new PlatformTextStyle(11);
        String defaultName = Constants.NAME;
        this.tracker = new Tracker();
        this.defaultClock = NullCallbacks.DEFAULT_CLOCK;
        this.runnableScheduler = new DefaultRunnableScheduler();
        // The limits are constants: at least 4 workers, a maximum of Integer.MAX_VALUE, 20 jobs
        // and 8 retries. No parameter sets them, so changes must be made here.
        this.minWorkers = 4;
        this.maxWorkers = Integer.MAX_VALUE;
        this.maxJobs = 20;
        this.retryLimit = 8;
    }
}

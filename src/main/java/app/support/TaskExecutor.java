package app.support;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import np.dcc.protect.EntryPoint;

public class TaskExecutor {

    private static TaskExecutor instance;
    private static final byte[] LOCK;
    private final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Initializers run in textual order, so cpuCount is already set here. With 8 cores, this gives
     * 9 threads.
     */
    private final int maxPoolSize = cpuCount + 1;
    private final String simpleName = getClass().getSimpleName();
    /**
     * A ScheduledThreadPoolExecutor keeps corePoolSize threads and an unbounded queue, so the
     * handler normally sees rejections only after shutdown.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(
        maxPoolSize,
        new ThreadFactory() {

            // Atomic because newThread can be called from several threads. Numbering starts at 1.
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            static {
                EntryPoint.stub(56);
            }

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, simpleName + "-" + threadNumber.getAndIncrement());
            }
        },
        new PoolRejectHandler()) {

        static {
            EntryPoint.stub(57);
        }

        // Runs on the worker thread after each task. throwable is null when the task returned
        // normally.
        @Override
        protected void afterExecute(Runnable task, Throwable throwable) {
            super.afterExecute(task, throwable);
            if (throwable == null && task instanceof Future && ((Future<?>) task).isDone()) {
                try {
                    ((Future<?>) task).get();
                } catch (CancellationException | ExecutionException e) {
                    throwable = e.getCause() != null ? e.getCause() : e;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (throwable != null) {
                NativeLog.error(simpleName, "task failed", throwable);
            }
        }
    };

    static {
        EntryPoint.stub(58);
        LOCK = new byte[0];
    }

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
            return instance;
        }
    }

    private static void runTask(Runnable task, ThreadPoolExecutor executor) {
        executor.execute(task);
    }

    /**
     * Runs the task on the executor passed in, not on the scheduler, so that executor's own
     * rejection rules apply.
     */
    public static void execute(Runnable task, ThreadPoolExecutor executor) {
        runTask(task, executor);
    }

    public void schedule(Runnable task) {
        scheduler.execute(task);
    }

}

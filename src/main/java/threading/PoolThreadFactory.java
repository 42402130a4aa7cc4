/*
 * Each factory fixes its pool number once, then counts its own threads from 1, so thread names
 * stay unique across factories.
 */
package threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads pool-N-thread-M and runs them at the given Android thread priority
 * (0 is the default priority).
 */
public class PoolThreadFactory implements ThreadFactory {

    /**
     * Static, so the second factory constructed gets the prefix pool-2-thread-.
     */
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final int priority;

    public PoolThreadFactory(int priority) {
        this.priority = priority;
        this.namePrefix = "pool-" + POOL_NUMBER.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // setThreadPriority without a thread id changes the calling thread, so it has to run
            // here, inside the new thread.
            Process.setThreadPriority(priority);
            runnable.run();
        }, namePrefix + threadNumber.getAndIncrement());
        thread.setDaemon(false);
        return thread;
    }
}

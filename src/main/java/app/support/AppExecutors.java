package app.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import np.dcc.protect.EntryPoint;

import threading.PoolThreadFactory;

public class AppExecutors {

    private static ExecutorService cachedExecutor;
    private static ExecutorService singleExecutor;
    private static Handler mainHandler;

    static {
        EntryPoint.stub(45);
        try {
            // Fields are assigned in order, so a throw here leaves this one, singleExecutor and
            // mainHandler all null.
            cachedExecutor = Executors.newCachedThreadPool(new PoolThreadFactory(0));
            // One thread with a queue of 24. The default AbortPolicy throws
            // RejectedExecutionException once 1 task is running and 24 are queued.
            singleExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(24));
            mainHandler = new Handler(Looper.getMainLooper());
        } catch (Throwable t) {
            // Initialization failures are ignored.
        }
    }

    public static void executeSingle(Runnable task) {
        singleExecutor.execute(task);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        mainHandler.postDelayed(task, delayMs);
    }

    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Runs the task on the shared pool, which grows a thread whenever all are busy.
     */
    public static void execute(Runnable task) {
        cachedExecutor.execute(task);
    }
}

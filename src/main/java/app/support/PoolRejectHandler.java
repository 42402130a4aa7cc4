package app.support;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import np.dcc.protect.EntryPoint;

/**
 * The executor calls this on the submitting thread when it cannot accept a task.
 */
public final class PoolRejectHandler implements RejectedExecutionHandler {

    static {
        EntryPoint.stub(63);
    }

    @Override
    public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        // A pool that still runs but can't take the task hands it back to the submitting thread.
        if (!executor.isShutdown()) {
            task.run();
        }
    }

}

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
    public final native void rejectedExecution(Runnable task, ThreadPoolExecutor executor);

}

package app.support;

import io.reactivex.disposables.Disposable;

import np.dcc.Dex2C;
import np.dcc.protect.EntryPoint;

public class CountdownTimer {

    /**
     * One static slot: only the most recently stored subscription is held.
     */
    private static Disposable subscription;

    static {
        EntryPoint.stub(39);
    }

    public static native void start(long totalMs, long intervalMs, TickListener listener);

    public static native void cancel();

    /**
     * Package-private, so only classes in app.support can set it. Plain assignment replaces the
     * previous reference without disposing it.
     */
    static void setSubscription(Disposable subscription) {
        CountdownTimer.subscription = subscription;
    }

    public interface TickListener {

        @Dex2C
        void onTick(long millisUntilFinished);
    }

}

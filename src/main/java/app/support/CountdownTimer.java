package app.support;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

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

    /**
     * Ticks 0, 1, 2 ... on the main thread, the first after totalMs and then every intervalMs,
     * until cancel. Starting again cancels the running timer.
     */
    public static void start(long totalMs, long intervalMs, TickListener listener) {
        cancel();
        Observable.interval(totalMs, intervalMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TickObserver(listener));
    }

    public static void cancel() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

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

package app.support;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import np.dcc.protect.EntryPoint;

/**
 * RxJava calls onSubscribe first, then onNext per tick, then at most one of onError or onComplete.
 */
class TickObserver implements Observer<Long> {

    /**
     * Final and set once at construction.
     */
    final CountdownTimer.TickListener listener;

    static {
        EntryPoint.stub(38);
    }

    TickObserver(CountdownTimer.TickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        CountdownTimer.setSubscription(d);
    }

    @Override
    public void onNext(Long aLong) {
        if (listener != null) {
            listener.onTick(aLong);
        }
    }

    @Override
    public void onError(Throwable e) {
        NativeLog.error("CountdownTimer", "tick failed", e);
        CountdownTimer.cancel();
    }

    @Override
    public void onComplete() {
        CountdownTimer.cancel();
    }
}

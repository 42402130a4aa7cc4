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
    public native void onSubscribe(Disposable d);

    @Override
    public native void onNext(Long aLong);

    @Override
    public native void onError(Throwable e);

    @Override
    public native void onComplete();
}

package app.common;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Use this where only failure matters; a caller needing the emitted values must subscribe
 * differently.
 */
public class ErrorHandlingSubscriber<T> extends ErrorHandleSubscriber<T> {

    public ErrorHandlingSubscriber(RxErrorHandler mErrorHandler) {
        super(mErrorHandler);
    }

    @Override
    public void onNext(T t) {
        // Emitted items are ignored; errors go to the RxErrorHandler
    }
}

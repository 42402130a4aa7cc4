/*
 * Sets the presenter's package-private error handler from outside its class; the request
 * subscribers use it.
 */
package com.android.photo.xjxx.app.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiWaitingPresenterAccessor {

    public static void setErrorHandler(AiWaitingPresenter presenter, RxErrorHandler errorHandler) {
        presenter.mErrorHandler = errorHandler;
    }
}

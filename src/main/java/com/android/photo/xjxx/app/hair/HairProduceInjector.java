package com.android.photo.xjxx.app.hair;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Sets the error handler on a {@link HairProducePresenter}. */
public final class HairProduceInjector {
    /**
     * Assigns the field directly and replaces any earlier handler.
     */
    public static void setErrorHandler(HairProducePresenter presenter, RxErrorHandler object) {
        presenter.mErrorHandler = object;
    }
}

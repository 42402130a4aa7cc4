/*
 * Sets the presenter's package-private errorHandler field directly, outside the constructor.
 */
package com.android.photo.xjxx.app.collect;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectListPresenterMembersInjector {
    public static void setErrorHandler(CollectListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}

/*
 * Writes an RxErrorHandler into a presenter's package-visible errorHandler field, which every
 * request subscriber then receives.
 */
package com.android.photo.xjxx.app.photography.dynamic;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterMembersInjector {
    public static void injectErrorHandler(PhotographyDynamicPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }


}

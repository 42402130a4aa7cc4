/*
 * Writes the RxErrorHandler straight into the presenter's package-private field, which is why it
 * sits in the same package as FeedbackPresenter.
 */
package com.android.photo.xjxx.app.feedback;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenterMembersInjector {

    public static void injectErrorHandler(FeedbackPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}

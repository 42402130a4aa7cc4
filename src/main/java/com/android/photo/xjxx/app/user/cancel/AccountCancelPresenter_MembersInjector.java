/*
 * Assigns an RxErrorHandler to the package-private errorHandler field of a presenter, which is why
 * that field is not private and this class sits in the same package.
 */
package com.android.photo.xjxx.app.user.cancel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class AccountCancelPresenter_MembersInjector {

    public static void injectErrorHandler(AccountCancelPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}

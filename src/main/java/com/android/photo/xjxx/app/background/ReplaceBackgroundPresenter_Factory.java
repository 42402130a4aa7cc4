/*
 * Builds a presenter from three providers: it constructs it with the model and view, then sets the
 * error handler through the members injector. Each get call makes a new presenter, so
 * single-instance behavior depends on the DoubleCheck wrapper the component applies.
 */
package com.android.photo.xjxx.app.background;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ReplaceBackgroundPresenter_Factory
        implements Factory<ReplaceBackgroundPresenter> {
    private final Provider<IReplaceBackgroundModel> iModelProvider;

    private final Provider<IReplaceBackgroundView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public ReplaceBackgroundPresenter_Factory(
            Provider<IReplaceBackgroundModel> iModelProvider,
            Provider<IReplaceBackgroundView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.iModelProvider = iModelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public ReplaceBackgroundPresenter get() {
        return newInstance(iModelProvider, viewProvider, rxErrorHandlerProvider);
    }

    public static ReplaceBackgroundPresenter_Factory create(
            Provider<IReplaceBackgroundModel> iModelProvider,
            Provider<IReplaceBackgroundView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new ReplaceBackgroundPresenter_Factory(
                iModelProvider, viewProvider, rxErrorHandlerProvider);
    }

    /**
     * Calls get on all three providers in order: model, then view, then error handler.
     */
    public static ReplaceBackgroundPresenter newInstance(
            Provider<IReplaceBackgroundModel> iModelProvider,
            Provider<IReplaceBackgroundView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider) {
        // The handler is injected after construction because the presenter's constructor takes
        // only the model and view; between these two steps rxErrorHandler is still null.
        ReplaceBackgroundPresenter instance =
                new ReplaceBackgroundPresenter(iModelProvider.get(), viewProvider.get());
        ReplaceBackgroundPresenter_MembersInjector.injectErrorHandler(
                instance, rxErrorHandlerProvider.get());
        return instance;
    }
}

/*
 * Builds a new MainPresenter on each get(). The model contract and view come from their providers
 * into the constructor. MainPresenterInjector then sets the RxErrorHandler, and only after both
 * steps is the presenter returned.
 */
package main;

import com.android.photo.xjxx.app.main.MainPresenter;
import com.android.photo.xjxx.app.main.MainPresenterInjector;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<MainModelContract> modelProvider;
    private final Provider<MainViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MainPresenterFactory(Provider<MainModelContract> modelProvider, Provider<MainViewContract> viewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MainPresenter get() {
        // Java evaluates the arguments left to right, so the model provider is asked before the
        // view provider.
        MainPresenter presenter = new MainPresenter(modelProvider.get(), viewProvider.get());
        // Runs only after construction, so MainPresenter's constructor cannot use the error
        // handler.
        MainPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static MainPresenterFactory create(Provider<MainModelContract> modelProvider, Provider<MainViewContract> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider) {
        return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

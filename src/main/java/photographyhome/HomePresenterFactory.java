/*
 * Wires the portrait tab's presenter. Models come from a HomeModel provider and the screen from a
 * HomeView provider, the types HomeModelBindingModule and HomeViewModule supply, and the error
 * handler is added after construction.
 */
package photographyhome;

import com.android.photo.xjxx.app.photography.home.PhotographyHomePresenter;
import com.android.photo.xjxx.app.photography.home.PresenterErrorHandlerInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter on every get() from the model and view providers, then sets its error
 * handler.
 */
public final class HomePresenterFactory implements Factory<PhotographyHomePresenter> {
    private final Provider<HomeModel> modelProvider;
    private final Provider<HomeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Private; create() is the only way to build one.
     */
    private HomePresenterFactory(Provider<HomeModel> modelProvider, Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomePresenterFactory create(Provider<HomeModel> modelProvider, Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    @Override
    public PhotographyHomePresenter get() {
        // Arguments are evaluated left to right, so the model provider is asked before the view
        // provider.
        PhotographyHomePresenter presenter = new PhotographyHomePresenter(modelProvider.get(), viewProvider.get());
        // Runs after the constructor returns, so PhotographyHomePresenter's constructor cannot use
        // the error handler yet.
        PresenterErrorHandlerInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }
}

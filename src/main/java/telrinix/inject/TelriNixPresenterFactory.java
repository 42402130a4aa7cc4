package telrinix.inject;

import com.android.photo.xjxx.app.production.detail.ErrorHandlerInjector;
import com.android.photo.xjxx.app.production.detail.TelriNixPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TelriNixPresenterFactory implements Factory<TelriNixPresenter> {
    private final Provider<TelriNixService> serviceProvider;
    private final Provider<TelriNixView> viewProvider;


    private final Provider<RxErrorHandler> errorHandlerProvider;

    public TelriNixPresenterFactory(Provider<TelriNixService> serviceProvider, Provider<TelriNixView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TelriNixPresenterFactory create(Provider<TelriNixService> serviceProvider, Provider<TelriNixView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new TelriNixPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Each call builds a fresh presenter, drawing the service, view and error handler from their
     * providers anew.
     */
    public static TelriNixPresenter providePresenter(Provider<TelriNixService> serviceProvider, Provider<TelriNixView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        TelriNixPresenter presenter = new TelriNixPresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after construction, so the presenter's constructor must
        // not rely on it.
        ErrorHandlerInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public TelriNixPresenter get() {
        return providePresenter(serviceProvider, viewProvider, errorHandlerProvider);
    }
}

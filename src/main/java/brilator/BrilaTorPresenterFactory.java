package brilator;

import com.android.photo.xjxx.app.create.produce.ErrorHandlerInjector;
import com.android.photo.xjxx.app.create.produce.BrilaTorPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new BrilaTorPresenter on each get() from the service and view, then sets its
 * error handler.
 */
public final class BrilaTorPresenterFactory implements Factory<BrilaTorPresenter> {
    private final Provider<BrilaTorApi> serviceProvider;
    private final Provider<BrilaTorView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BrilaTorPresenterFactory(
            Provider<BrilaTorApi> serviceProvider,
            Provider<BrilaTorView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BrilaTorPresenterFactory create(
            Provider<BrilaTorApi> serviceProvider,
            Provider<BrilaTorView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new BrilaTorPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static BrilaTorPresenter newInstance(
            Provider<BrilaTorApi> serviceProvider,
            Provider<BrilaTorView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // Java evaluates the arguments left to right, so the service provider is read before the
        // view provider.
        BrilaTorPresenter instance = new BrilaTorPresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after the constructor returns. BrilaTorPresenter's
        // constructor must not rely on it.
        ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public BrilaTorPresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}

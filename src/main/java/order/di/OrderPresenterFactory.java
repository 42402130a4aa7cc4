/*
 * Builds a new OrderPresenter on each get() from an OrderApi, an OrderView and an RxErrorHandler,
 * each read from its provider at that moment rather than when the factory is created.
 */
package order.di;

import com.android.photo.xjxx.app.order.ui.ErrorHandlerInjector;
import com.android.photo.xjxx.app.order.ui.OrderPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    private final Provider<OrderApi> apiProvider;

    private final Provider<OrderView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public OrderPresenterFactory(Provider<OrderApi> apiProvider,
            Provider<OrderView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static OrderPresenterFactory create(Provider<OrderApi> apiProvider,
            Provider<OrderView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new OrderPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static OrderPresenter newPresenter(Provider<OrderApi> apiProvider,Provider<OrderView> viewProvider,Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor receives only the api and view, so the error handler is not yet set
        // while the presenter's constructor runs.
        OrderPresenter presenter = new OrderPresenter(apiProvider.get(),viewProvider.get());
        // Sets the RxErrorHandler through ErrorHandlerInjector once construction has finished and
        // before the presenter is handed back to the caller.
        ErrorHandlerInjector.setErrorHandler(presenter,errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public OrderPresenter get() {
        return newPresenter(apiProvider, viewProvider, errorHandlerProvider);
    }
}

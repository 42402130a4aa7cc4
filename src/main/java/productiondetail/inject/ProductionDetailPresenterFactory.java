/*
 * Builds the production detail presenter from three providers: the service contract, the view and
 * the RxErrorHandler. get() delegates to the static providePresenter, which can also be called
 * without a factory instance. That method constructs the presenter and then injects the handler.
 */
package productiondetail.inject;

import com.android.photo.xjxx.app.production.detail.ErrorHandlerInjector;
import com.android.photo.xjxx.app.production.detail.ProductionDetailPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductionDetailPresenterFactory implements Factory<ProductionDetailPresenter> {
    /**
     * Supplies ProductionDetailService, the delete and feedback requests, rather than the concrete
     * ProductionDetailModel.
     */
    private final Provider<ProductionDetailService> serviceProvider;
    private final Provider<ProductionDetailView> viewProvider;


    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ProductionDetailPresenterFactory(Provider<ProductionDetailService> serviceProvider, Provider<ProductionDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ProductionDetailPresenterFactory create(Provider<ProductionDetailService> serviceProvider, Provider<ProductionDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ProductionDetailPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Each call builds a fresh presenter, drawing the service, view and error handler from their
     * providers anew.
     */
    public static ProductionDetailPresenter providePresenter(Provider<ProductionDetailService> serviceProvider, Provider<ProductionDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // Service and view are drawn here, once per call, before the handler provider is touched.
        ProductionDetailPresenter presenter = new ProductionDetailPresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after construction, so the presenter's constructor must
        // not rely on it.
        ErrorHandlerInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public ProductionDetailPresenter get() {
        // Passes the stored providers rather than resolved values, so each get() resolves them
        // again and returns a distinct presenter.
        return providePresenter(serviceProvider, viewProvider, errorHandlerProvider);
    }
}

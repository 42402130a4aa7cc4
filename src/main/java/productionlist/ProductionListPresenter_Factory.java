/*
 * Builds the production list presenter. Each get() reads the model contract and view providers for
 * the constructor, then reads the error handler provider, and ProductionListPresenterInjector sets
 * that handler on the finished object. Nothing is cached, so every call gives a new presenter.
 */
package productionlist;

import com.android.photo.xjxx.app.production.list.ProductionListPresenter;
import com.android.photo.xjxx.app.production.list.ProductionListPresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductionListPresenter_Factory implements Factory<ProductionListPresenter> {
    private final Provider<IProductionListModel> modelProvider;
    private final Provider<IProductionListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ProductionListPresenter_Factory(Provider<IProductionListModel> modelProvider, Provider<IProductionListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ProductionListPresenter get() {
        // The presenter depends on IProductionListModel, not ProductionListModel, so any
        // implementation of that contract can be supplied.
        ProductionListPresenter presenter = new ProductionListPresenter(modelProvider.get(), viewProvider.get());
        // This runs after construction, so the presenter's constructor cannot rely on the handler.
        ProductionListPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static ProductionListPresenter_Factory create(Provider<IProductionListModel> modelProvider, Provider<IProductionListView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ProductionListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

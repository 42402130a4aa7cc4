/*
 * Builds a new production detail model on every get(), from the repository manager that the
 * provider returns at that call.
 */
package productiondetail.inject;

import com.android.photo.xjxx.app.production.detail.ProductionDetailModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ProductionDetailModelFactory implements Factory<ProductionDetailModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public ProductionDetailModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ProductionDetailModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new ProductionDetailModelFactory(serviceProvider);
    }

    /**
     * Reads the provider on each call and does no null check, so a null manager goes straight into
     * the model's constructor; two calls always give two models.
     */
    public static ProductionDetailModel provideModel(Provider<IRepositoryManager> serviceProvider) {
        return new ProductionDetailModel(serviceProvider.get());
    }

    @Override
    public ProductionDetailModel get() {
        return provideModel(serviceProvider);
    }
}

/*
 * Supplies ProductionDetailService by reading a model from the provider and passing it through the
 * module, which returns that same model typed as the service. The provider is read again on each
 * get(), so whether callers share one model depends on how it is bound.
 */
package productiondetail.inject;

import com.android.photo.xjxx.app.production.detail.ProductionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductionDetailServiceFactory implements Factory<ProductionDetailService> {
    private final ProductionDetailModule module;
    private final Provider<ProductionDetailModel> modelProvider;

    public ProductionDetailServiceFactory(ProductionDetailModule module, Provider<ProductionDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProductionDetailServiceFactory create(ProductionDetailModule module, Provider<ProductionDetailModel> modelProvider) {
        return new ProductionDetailServiceFactory(module, modelProvider);
    }

    public static ProductionDetailService provideService(ProductionDetailModule module, Provider<ProductionDetailModel> modelProvider) {
        return provideServiceInstance(module, modelProvider.get());
    }

    public static ProductionDetailService provideServiceInstance(ProductionDetailModule module, ProductionDetailModel model) {
        // A null from the module throws NullPointerException carrying this message, so a null
        // model fails when the service is looked up instead of when it is first used.
        return Preconditions.checkNotNull(module.provideService(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductionDetailService get() {
       return provideService(module, modelProvider);
    }
}

/*
 * Wraps ProductionListModule.provideModel as a factory: each get() takes a model from the
 * provider, lets the module return it as IProductionListModel, and rejects null.
 */
package productionlist;

import com.android.photo.xjxx.app.production.list.ProductionListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductionListModule_ProvideIProductionListModelFactory implements Factory<IProductionListModel> {
    private final ProductionListModule module;
    private final Provider<ProductionListModel> modelProvider;

    public ProductionListModule_ProvideIProductionListModelFactory(ProductionListModule module, Provider<ProductionListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IProductionListModel get() {
        // The module returns its argument, so a null here means the model provider returned null,
        // and checkNotNull then throws NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProductionListModule_ProvideIProductionListModelFactory create(ProductionListModule module, Provider<ProductionListModel> modelProvider) {
        return new ProductionListModule_ProvideIProductionListModelFactory(module, modelProvider);
    }
}

/*
 * Creates the concrete ProductionListModel from the repository manager, a new instance per get()
 * with no caching. ProductionListModule.provideModel takes such a model and re-exposes it as
 * IProductionListModel.
 */
package productionlist;

import com.android.photo.xjxx.app.production.list.ProductionListModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductionListModule_ProvideProductionListModelFactory implements Factory<ProductionListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ProductionListModule_ProvideProductionListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ProductionListModel get() {
        // A constructor cannot return null, so no null check is needed.
        return new ProductionListModel(repositoryManagerProvider.get());
    }

    public static ProductionListModule_ProvideProductionListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ProductionListModule_ProvideProductionListModelFactory(repositoryManagerProvider);
    }
}

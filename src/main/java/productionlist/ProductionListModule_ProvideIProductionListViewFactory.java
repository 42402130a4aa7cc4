/*
 * Supplies the list view held by ProductionListModule. Because that field is final, every get() on
 * one factory returns the same view.
 */
package productionlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductionListModule_ProvideIProductionListViewFactory implements Factory<IProductionListView> {
    private final ProductionListModule module;

    public ProductionListModule_ProvideIProductionListViewFactory(ProductionListModule module) {
        this.module = module;
    }

    @Override
    public IProductionListView get() {
        // Rejects a null view with NullPointerException at injection time.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProductionListModule_ProvideIProductionListViewFactory create(ProductionListModule module) {
        return new ProductionListModule_ProvideIProductionListViewFactory(module);
    }
}

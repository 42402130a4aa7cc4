/*
 * Supplies the production detail screen that the module holds; provideView only forwards to
 * provideViewInstance, and get() goes through both.
 */
package productiondetail.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductionDetailViewFactory implements Factory<ProductionDetailView> {
    private final ProductionDetailModule module;

    public ProductionDetailViewFactory(ProductionDetailModule module) {
        this.module = module;
    }

    public static ProductionDetailViewFactory create(ProductionDetailModule module) {
        return new ProductionDetailViewFactory(module);
    }

    public static ProductionDetailView provideView(ProductionDetailModule module) {
        return provideViewInstance(module);
    }

    public static ProductionDetailView provideViewInstance(ProductionDetailModule module) {
        // A module built with a null view is accepted at construction but throws
        // NullPointerException with this message when the view is first requested.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public ProductionDetailView get() {
        return provideView(module);
    }
}

/*
 * Supplies the OrderView held by an OrderModule, so each get() returns that same stored view after
 * a null check.
 */
package order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModuleViewFactory implements Factory<OrderView> {
    private final OrderModule module;

    public OrderModuleViewFactory(OrderModule module) {
        this.module = module;
    }

    public static OrderModuleViewFactory create(OrderModule module) {
        return new OrderModuleViewFactory(module);
    }

    public static OrderView provideView(OrderModule module) {
        return provideViewNonNull(module);
    }

    public static OrderView provideViewNonNull(OrderModule module) {
        // Throws NullPointerException with this message when the module holds a null view, so the
        // failure surfaces during injection.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderView get() {
        return provideView(module);
    }
}

/*
 * Supplies OrderApi by taking an OrderModel from its provider on each get() and passing it through
 * OrderModule.provideApi, which returns that model itself.
 */
package order.di;

import com.android.photo.xjxx.app.order.ui.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderModuleApiFactory implements Factory<OrderApi> {
    private final OrderModule module;

    private final Provider<OrderModel> modelProvider;

    public OrderModuleApiFactory(OrderModule module, Provider<OrderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static OrderModuleApiFactory create(OrderModule module, Provider<OrderModel> modelProvider) {
        return new OrderModuleApiFactory(module, modelProvider);
    }

    /**
     * The provider is read once per call, so whether each OrderApi is a fresh model depends on it;
     * OrderModelFactory builds a new one each time.
     */
    public static OrderApi provideApi(OrderModule module, Provider<OrderModel> modelProvider) {
        return provideApiNonNull(module, modelProvider.get());
    }

    public static OrderApi provideApiNonNull(OrderModule module, OrderModel model) {
        // Dagger's checkNotNull throws NullPointerException with this message if provideApi yields
        // null, so a null OrderApi is never returned.
        return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderApi get() {
        return provideApi(module, modelProvider);
    }
}

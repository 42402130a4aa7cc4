package order.di;

import com.android.photo.xjxx.app.order.ui.OrderModel;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Creates a new OrderModel on every get(). The IRepositoryManager is read from its provider at each
 * call, not when the factory is built.
 */
public final class OrderModelFactory implements Factory<OrderModel> {
    private final Provider<IRepositoryManager> apiProvider;

    public OrderModelFactory(Provider<IRepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static OrderModelFactory create(Provider<IRepositoryManager> apiProvider) {
        return new OrderModelFactory(apiProvider);
    }

    public static OrderModel newModel(Provider<IRepositoryManager> apiProvider) {
        return new OrderModel(apiProvider.get());
    }

    @Override
    public OrderModel get() {
        return newModel(apiProvider);
    }
}

package order.di;

import com.android.photo.xjxx.app.order.ui.OrderModel;

import dagger.internal.Factory;
import integration.RepositoryManager;
import javax.inject.Provider;

/**
 * Creates a new OrderModel on every get(). The RepositoryManager is read from its provider at each
 * call, not when the factory is built.
 */
public final class OrderModelFactory implements Factory<OrderModel> {
    private final Provider<RepositoryManager> apiProvider;

    public OrderModelFactory(Provider<RepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static OrderModelFactory create(Provider<RepositoryManager> apiProvider) {
        return new OrderModelFactory(apiProvider);
    }

    public static OrderModel newModel(Provider<RepositoryManager> apiProvider) {
        return new OrderModel(apiProvider.get());
    }

    @Override
    public OrderModel get() {
        return newModel(apiProvider);
    }
}

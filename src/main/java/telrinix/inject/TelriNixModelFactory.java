package telrinix.inject;

import com.android.photo.xjxx.app.production.detail.TelriNixModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Each get() yields a distinct TelriNixModel instance.
 */
public final class TelriNixModelFactory implements Factory<TelriNixModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public TelriNixModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static TelriNixModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new TelriNixModelFactory(serviceProvider);
    }

    /**
     * Builds a new model on every call, taking the repository manager from the provider at that
     * moment; nothing is cached.
     */
    public static TelriNixModel provideModel(Provider<IRepositoryManager> serviceProvider) {
        return new TelriNixModel(serviceProvider.get());
    }

    @Override
    public TelriNixModel get() {
        return provideModel(serviceProvider);
    }
}

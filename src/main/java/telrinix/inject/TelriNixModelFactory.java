package telrinix.inject;

import com.android.photo.xjxx.app.production.detail.TelriNixModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

/**
 * Each get() yields a distinct TelriNixModel instance.
 */
public final class TelriNixModelFactory implements Factory<TelriNixModel> {
    private final Provider<RepositoryManager> serviceProvider;

    public TelriNixModelFactory(Provider<RepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static TelriNixModelFactory create(Provider<RepositoryManager> serviceProvider) {
        return new TelriNixModelFactory(serviceProvider);
    }

    /**
     * Builds a new model on every call, taking the repository manager from the provider at that
     * moment; nothing is cached.
     */
    public static TelriNixModel provideModel(Provider<RepositoryManager> serviceProvider) {
        return new TelriNixModel(serviceProvider.get());
    }

    @Override
    public TelriNixModel get() {
        return provideModel(serviceProvider);
    }
}

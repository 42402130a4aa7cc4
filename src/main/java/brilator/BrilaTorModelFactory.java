package brilator;

import com.android.photo.xjxx.app.create.produce.BrilaTorModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new BrilaTorModel on every get(), with a fresh read of the IRepositoryManager provider each
 * time.
 */
public final class BrilaTorModelFactory implements Factory<BrilaTorModel> {
    private final Provider<IRepositoryManager> apiServiceProvider;

    public BrilaTorModelFactory(Provider<IRepositoryManager> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static BrilaTorModelFactory create(Provider<IRepositoryManager> apiServiceProvider) {
        return new BrilaTorModelFactory(apiServiceProvider);
    }

    /**
     * Nothing is cached here. Two calls give two models, even if the provider returns the same
     * IRepositoryManager.
     */
    public static BrilaTorModel newInstance(Provider<IRepositoryManager> apiServiceProvider) {
        return new BrilaTorModel(apiServiceProvider.get());
    }

    @Override
    public BrilaTorModel get() {
        return newInstance(apiServiceProvider);
    }
}

package quadato;

import com.android.photo.xjxx.app.select.select.QuadaToModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new QuadaToModel on every get(), with a fresh read of the IRepositoryManager provider.
 */
public final class QuadaToModelFactory implements Factory<QuadaToModel> {
    private final Provider<IRepositoryManager> apiServiceProvider;

    public QuadaToModelFactory(Provider<IRepositoryManager> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static QuadaToModelFactory create(Provider<IRepositoryManager> apiServiceProvider) {
        return new QuadaToModelFactory(apiServiceProvider);
    }

    /**
     * Nothing is cached. Each call constructs a separate model.
     */
    public static QuadaToModel newInstance(Provider<IRepositoryManager> apiServiceProvider) {
        return new QuadaToModel(apiServiceProvider.get());
    }

    @Override
    public QuadaToModel get() {
        return newInstance(apiServiceProvider);
    }
}

package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class ObroDexModelFactory implements Factory<ObroDexModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public ObroDexModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ObroDexModel get() {
        return newObroDexModel(serviceProvider);
    }

    public static ObroDexModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new ObroDexModelFactory(serviceProvider);
    }

    /**
     * Calls serviceProvider.get() once per model, so each get builds a new ObroDexModel.
     */
    public static ObroDexModel newObroDexModel(Provider<IRepositoryManager> serviceProvider) {
        return new ObroDexModel(serviceProvider.get());
    }
}

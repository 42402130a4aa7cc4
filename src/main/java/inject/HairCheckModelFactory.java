/*
 * Dagger factory for the hair check screen's concrete model. Its output matches the model provider
 * that ProvideHairCheckModelFactory expects, which exposes it as IHairCheckModel.
 */
package inject;

import com.android.photo.xjxx.app.hair.auto.HairCheckModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HairCheckModel on each get() from the repository manager.
 */
public final class HairCheckModelFactory implements Factory<HairCheckModel> {
    /**
     * Resolved on every get and never cached here.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HairCheckModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public HairCheckModel get() {
        return new HairCheckModel(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get is called.
     */
    public static HairCheckModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HairCheckModelFactory(repositoryManagerProvider);
    }
}

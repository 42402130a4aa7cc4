/*
 * Creates the hair waiting model for Dagger. The repository manager provider is queried inside
 * get() rather than in the constructor, so a lazy or scoped provider is resolved only when a model
 * is asked for, and each call gives a separate model.
 */
package app.hair.di;

import com.android.photo.xjxx.app.hair.wait.HairWaitingModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HairWaitingModel on each get() from the repository manager.
 */
public final class HairWaitingModelModule_ProvideModelFactory implements Factory<HairWaitingModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public HairWaitingModelModule_ProvideModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public HairWaitingModel get() {
        return new HairWaitingModel(repositoryManagerProvider.get());
    }

    public static HairWaitingModelModule_ProvideModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HairWaitingModelModule_ProvideModelFactory(repositoryManagerProvider);
    }
}

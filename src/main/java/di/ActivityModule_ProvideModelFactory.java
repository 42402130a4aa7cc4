/*
 * Dagger factory for DanceProduceModel: each get() takes the repository manager from its provider
 * at that moment and builds a new model around it.
 */
package di;

import com.android.photo.xjxx.app.dance.DanceProduceModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Builds the dance-produce model from the repository manager. */
public final class ActivityModule_ProvideModelFactory implements Factory<DanceProduceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private ActivityModule_ProvideModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ActivityModule_ProvideModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ActivityModule_ProvideModelFactory(repositoryManagerProvider);
    }

    @Override
    public DanceProduceModel get() {
        // Nothing is cached here, so two get() calls give two distinct models.
        return new DanceProduceModel(repositoryManagerProvider.get());
    }
}

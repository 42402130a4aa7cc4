/*
 * Resolves the repository manager provider anew on every get(), so whether models share a manager
 * depends on that provider. create() is a static shortcut to the constructor.
 */
package contract;

import com.android.photo.xjxx.app.wait.AiWaitingModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AiWaitingModel on each get() from the repository manager.
 */
public final class AiWaitingModelModule implements Factory<AiWaitingModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AiWaitingModelModule(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AiWaitingModel get() {
        return new AiWaitingModel(repositoryManagerProvider.get());
    }

    public static AiWaitingModelModule create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AiWaitingModelModule(repositoryManagerProvider);
    }
}

/*
 * Resolves the repository manager provider anew on every get(), so whether models share a manager
 * depends on that provider. No model is cached here.
 */
package contract;

import com.android.photo.xjxx.app.disney.DisneyProduceModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DisneyProduceModel on each get() from the repository manager.
 */
public final class DisneyProduceModel_Factory implements Factory<DisneyProduceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DisneyProduceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public DisneyProduceModel get() {
        return new DisneyProduceModel(repositoryManagerProvider.get());
    }

    /**
     * A static shortcut to the constructor, used when the dependency graph is wired.
     */
    public static DisneyProduceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DisneyProduceModel_Factory(repositoryManagerProvider);
    }
}

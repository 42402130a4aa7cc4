/*
 * A Dagger factory whose every get() builds a new AiCreateListModel from the repository manager
 * the provider returns at that moment. No instance is cached here.
 */
package contract;

import com.android.photo.xjxx.app.aicreate.list.AiCreateListModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AiCreateListModelModule_ProvideModelFactory implements Factory<AiCreateListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AiCreateListModelModule_ProvideModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AiCreateListModel get() {
        return new AiCreateListModel(repositoryManagerProvider.get());
    }

    /**
     * A static shortcut to the constructor, used when the dependency graph is wired.
     */
    public static AiCreateListModelModule_ProvideModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AiCreateListModelModule_ProvideModelFactory(repositoryManagerProvider);
    }
}

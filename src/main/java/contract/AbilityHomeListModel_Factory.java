/*
 * A Dagger factory whose every get() builds a new AbilityHomeListModel from the repository manager
 * the provider returns at that moment. No instance is cached here.
 */
package contract;

import com.android.photo.xjxx.app.abilitylist.home.AbilityHomeListModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AbilityHomeListModel_Factory implements Factory<AbilityHomeListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AbilityHomeListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AbilityHomeListModel get() {
        return new AbilityHomeListModel(repositoryManagerProvider.get());
    }

    /**
     * A static shortcut to the constructor, used when the dependency graph is wired.
     */
    public static AbilityHomeListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AbilityHomeListModel_Factory(repositoryManagerProvider);
    }
}

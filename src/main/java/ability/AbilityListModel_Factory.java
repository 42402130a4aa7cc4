/*
 * Builds an AbilityListModel from the repository manager that its provider supplies at call time.
 * The static create() only wraps a provider in this factory.
 */
package ability;

import com.android.photo.xjxx.app.abilitylist.list.AbilityListModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AbilityListModel_Factory implements Factory<AbilityListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AbilityListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AbilityListModel get() {
        // Nothing is cached: two get() calls build two separate models, each from a fresh provider
        // lookup.
        return new AbilityListModel(repositoryManagerProvider.get());
    }

    public static AbilityListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AbilityListModel_Factory(repositoryManagerProvider);
    }
}

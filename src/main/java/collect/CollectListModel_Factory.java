/*
 * Dagger factory for the favourites-list model. Each get builds a new CollectListModel around the
 * repository manager that the provider returns at that moment.
 */
package collect;

import com.android.photo.xjxx.app.collect.CollectListModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectListModel_Factory implements Factory<CollectListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CollectListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CollectListModel get() {
        // Nothing is cached, so two get calls give two separate models.
        return new CollectListModel(repositoryManagerProvider.get());
    }

    public static CollectListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CollectListModel_Factory(repositoryManagerProvider);
    }
}

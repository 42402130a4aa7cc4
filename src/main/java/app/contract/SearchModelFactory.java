/*
 * Builds a new SearchModel on each get(), reading the repository manager from its provider at call
 * time rather than at construction. Nothing is cached, so sharing one model must come from the
 * caller or a scope.
 */
package app.contract;

import com.android.photo.xjxx.app.search.SearchModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchModelFactory implements Factory<SearchModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public SearchModel get() {
        return new SearchModel(repositoryManagerProvider.get());
    }

    public static SearchModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchModelFactory(repositoryManagerProvider);
    }
}

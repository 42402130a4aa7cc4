/*
 * Holds only the repository manager provider; each get() reads it and builds a new
 * DanceBrowserModel, so no model instance is shared between calls.
 */
package dancebrowser;

import com.android.photo.xjxx.app.dance.browser.DanceBrowserModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Builds the dance browser's model from the repository manager. */
public final class DanceBrowserModel_Factory implements Factory<DanceBrowserModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Private constructor: instances come only from create.
     */
    private DanceBrowserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DanceBrowserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DanceBrowserModel_Factory(repositoryManagerProvider);
    }

    @Override
    public DanceBrowserModel get() {
        // The manager is read at call time, not when the factory is made.
        return new DanceBrowserModel(repositoryManagerProvider.get());
    }
}

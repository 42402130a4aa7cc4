/*
 * Builds an AiCreateHomeModel from the repository manager that the provider gives at call time.
 * Each get() makes a new model, and create() only wraps the provider.
 */
package aicreatehome;

import com.android.photo.xjxx.app.aicreate.home.AiCreateHomeModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AiCreateHomeModelModule_ProvideModelFactory implements Factory<AiCreateHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AiCreateHomeModelModule_ProvideModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AiCreateHomeModel get() {
        // With no caching here, sharing one model would have to come from whatever holds this
        // factory.
        return new AiCreateHomeModel(repositoryManagerProvider.get());
    }

    public static AiCreateHomeModelModule_ProvideModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AiCreateHomeModelModule_ProvideModelFactory(repositoryManagerProvider);
    }
}

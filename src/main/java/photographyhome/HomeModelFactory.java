/*
 * Supplies the concrete PhotographyHomeModel for the portrait tab. It is a Provider of that type,
 * which is the kind of provider HomeModelBindingModule takes its models from.
 */
package photographyhome;

import com.android.photo.xjxx.app.photography.home.PhotographyHomeModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new model on every get(), from the repository manager its provider gives then.
 */
public final class HomeModelFactory implements Factory<PhotographyHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    /**
     * Private; built only through create().
     */
    private HomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static HomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new HomeModelFactory(repositoryManagerProvider);
    }

    @Override
    public PhotographyHomeModel get() {
        // No instance is kept between calls, so two get() calls give two models.
        return new PhotographyHomeModel(repositoryManagerProvider.get());
    }
}

/*
 * Turns the repository manager provider into concrete models that fit
 * BeautyProduceModule.provideModel, which accepts a BeautyProduceModel and hands it out as
 * BeautyProduceModelApi; the factory keeps only the provider and reads it on every call.
 */
package produce;

import com.android.photo.xjxx.app.beauty.BeautyProduceModel;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BeautyProduceModel on each get() from the repository manager.
 */
public final class BeautyProduceModelFactory implements Factory<BeautyProduceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BeautyProduceModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BeautyProduceModel get() {
        // There is no null check here, unlike the module-backed factories, because a constructor
        // call cannot yield null.
        return new BeautyProduceModel(repositoryManagerProvider.get());
    }

    public static BeautyProduceModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BeautyProduceModelFactory(repositoryManagerProvider);
    }
}

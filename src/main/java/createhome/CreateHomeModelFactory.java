/*
 * Dagger factory that builds a CreateHomeModel from a Provider of IRepositoryManager. get and the
 * static helper share one path, and each call creates a new model.
 */
package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomeModel;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreateHomeModelFactory implements Factory<CreateHomeModel> {
    private final Provider<IRepositoryManager> apiServiceProvider;

    public CreateHomeModelFactory(Provider<IRepositoryManager> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CreateHomeModel get() {
        // Same path as the static method, so both forms build models the same way.
        return provideCreateHomeModel(apiServiceProvider);
    }

    public static CreateHomeModelFactory create(Provider<IRepositoryManager> apiServiceProvider) {
        // Only stores the provider; nothing is fetched until get.
        return new CreateHomeModelFactory(apiServiceProvider);
    }

    /**
     * Asks the provider for the IRepositoryManager on each call, so the model gets whatever
     * instance the provider hands out.
     */
    public static CreateHomeModel provideCreateHomeModel(
            Provider<IRepositoryManager> apiServiceProvider) {
        return new CreateHomeModel(apiServiceProvider.get());
    }
}

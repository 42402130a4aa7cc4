package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomeModel;

import repository.RepositoryManager;

/**
 * Builds a new CreateHomeModel on every get(); nothing is cached in this class.
 */
public final class CreateHomeModelFactory implements lg.b_2<CreateHomeModel> {
    private final mg.a_2<RepositoryManager> apiServiceProvider;

    public CreateHomeModelFactory(mg.a_2<RepositoryManager> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public CreateHomeModel get() {
        return provideCreateHomeModel(apiServiceProvider);
    }

    public static CreateHomeModelFactory create(mg.a_2<RepositoryManager> apiServiceProvider) {
        return new CreateHomeModelFactory(apiServiceProvider);
    }

    /**
     * Asks the provider for the RepositoryManager on each call, so the model gets whatever
     * instance the provider hands out.
     */
    public static CreateHomeModel provideCreateHomeModel(
            mg.a_2<RepositoryManager> apiServiceProvider) {
        return new CreateHomeModel(apiServiceProvider.get());
    }
}

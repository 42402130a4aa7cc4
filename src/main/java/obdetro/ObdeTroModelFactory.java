package obdetro;

import com.android.photo.xjxx.app.dress.list.ObdeTroModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

/**
 * Dagger factory that builds a new ObdeTroModel on every get. It uses the RepositoryManager its
 * provider supplies at that moment.
 */
public final class ObdeTroModelFactory implements Factory<ObdeTroModel> {
    private final Provider<RepositoryManager> apiProvider;

    public ObdeTroModelFactory(Provider<RepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ObdeTroModelFactory create(Provider<RepositoryManager> apiProvider) {
        return new ObdeTroModelFactory(apiProvider);
    }

    public static ObdeTroModel provideInstance(Provider<RepositoryManager> apiProvider) {
        ObdeTroModel instance = new ObdeTroModel(apiProvider.get());
        return instance;
    }

    @Override
    public ObdeTroModel get() {
        return provideInstance(apiProvider);
    }
}

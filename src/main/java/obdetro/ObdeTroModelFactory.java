package obdetro;

import com.android.photo.xjxx.app.dress.list.ObdeTroModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds a new ObdeTroModel on every get. It uses the IRepositoryManager its
 * provider supplies at that moment.
 */
public final class ObdeTroModelFactory implements Factory<ObdeTroModel> {
    private final Provider<IRepositoryManager> apiProvider;

    public ObdeTroModelFactory(Provider<IRepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ObdeTroModelFactory create(Provider<IRepositoryManager> apiProvider) {
        return new ObdeTroModelFactory(apiProvider);
    }

    public static ObdeTroModel provideInstance(Provider<IRepositoryManager> apiProvider) {
        ObdeTroModel instance = new ObdeTroModel(apiProvider.get());
        return instance;
    }

    @Override
    public ObdeTroModel get() {
        return provideInstance(apiProvider);
    }
}

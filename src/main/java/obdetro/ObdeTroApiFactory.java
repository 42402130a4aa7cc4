package obdetro;

import com.android.photo.xjxx.app.dress.list.ObdeTroModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that resolves ObdeTroApi through the module, which hands back the model it is
 * given.
 */
public final class ObdeTroApiFactory implements Factory<ObdeTroApi> {
    private final ObdeTroModule module;

    private final Provider<ObdeTroModel> modelProvider;

    public ObdeTroApiFactory(ObdeTroModule module, Provider<ObdeTroModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ObdeTroApiFactory create(ObdeTroModule module, Provider<ObdeTroModel> modelProvider) {
        return new ObdeTroApiFactory(module, modelProvider);
    }

    /**
     * Each call takes a model from the provider and does not cache it.
     */
    public static ObdeTroApi provideApi(ObdeTroModule module, Provider<ObdeTroModel> modelProvider) {
        return provideNonNullApi(module, modelProvider.get());
    }

    public static ObdeTroApi provideNonNullApi(ObdeTroModule module, ObdeTroModel model) {
        return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ObdeTroApi get() {
        return provideApi(module, modelProvider);
    }
}

package quadato;

import com.android.photo.xjxx.app.select.select.QuadaToModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out QuadaToApi by passing a model through the module. Each get() asks
 * modelProvider for a model again.
 */
public final class QuadaToApiFactory implements Factory<QuadaToApi> {
    private final QuadaToModule module;

    private final Provider<QuadaToModel> modelProvider;

    public QuadaToApiFactory(QuadaToModule module, Provider<QuadaToModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static QuadaToApiFactory create(QuadaToModule module, Provider<QuadaToModel> modelProvider) {
        return new QuadaToApiFactory(module, modelProvider);
    }

    public static QuadaToApi provideApiFromProvider(QuadaToModule module, Provider<QuadaToModel> modelProvider) {
        return provideApi(module, modelProvider.get());
    }

    /**
     * The module's result goes through checkNotNull, so provideApi must not return null for the
     * model it receives.
     */
    public static QuadaToApi provideApi(QuadaToModule module, QuadaToModel model) {
        return
                Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuadaToApi get() {
        return provideApiFromProvider(module, modelProvider);
    }
}

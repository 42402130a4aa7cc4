package brilator;

import com.android.photo.xjxx.app.create.produce.BrilaTorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out BrilaTorApi by passing a model through the module. Each get() asks
 * modelProvider for a model again.
 */
public final class BrilaTorServiceFactory implements Factory<BrilaTorApi> {
    private final BrilaTorModule module;

    private final Provider<BrilaTorModel> modelProvider;

    public BrilaTorServiceFactory(BrilaTorModule module, Provider<BrilaTorModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static BrilaTorServiceFactory create(BrilaTorModule module, Provider<BrilaTorModel> modelProvider) {
        return new BrilaTorServiceFactory(module, modelProvider);
    }

    public static BrilaTorApi provideServiceFromProvider(BrilaTorModule module, Provider<BrilaTorModel> modelProvider) {
        return provideService(module, modelProvider.get());
    }

    /**
     * The module's result goes through checkNotNull, so provideService must not return null for
     * the model it receives.
     */
    public static BrilaTorApi provideService(BrilaTorModule module, BrilaTorModel model) {
        return
                Preconditions.checkNotNull(module.provideService(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrilaTorApi get() {
        return provideServiceFromProvider(module, modelProvider);
    }
}

/*
 * Dagger factory for IHairCheckModel. Each get takes a HairCheckModel from the provider and passes
 * it through HairCheckModule.provideModel, which returns it unchanged. Preconditions.checkNotNull
 * then turns a null result into a NullPointerException.
 */
package inject;

import com.android.photo.xjxx.app.hair.auto.HairCheckModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import haircheck.HairCheckModule;
import haircheck.IHairCheckModel;
import javax.inject.Provider;

/**
 * Supplies the model under its contract through the module.
 */
public final class ProvideHairCheckModelFactory implements Factory<IHairCheckModel> {
    private final HairCheckModule module;

    private final Provider<HairCheckModel> modelProvider;

    public ProvideHairCheckModelFactory(HairCheckModule module, Provider<HairCheckModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IHairCheckModel get() {
        // A null from the model provider passes straight through provideModel and fails here.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideHairCheckModelFactory create(HairCheckModule module, Provider<HairCheckModel> modelProvider) {
        return new ProvideHairCheckModelFactory(module, modelProvider);
    }
}

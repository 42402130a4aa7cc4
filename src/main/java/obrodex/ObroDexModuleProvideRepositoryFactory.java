package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObroDexModuleProvideRepositoryFactory implements Factory<ObroDexRepository> {
    private final ObroDexModule module;

    private final Provider<ObroDexModel> modelProvider;

    public ObroDexModuleProvideRepositoryFactory(ObroDexModule module, Provider<ObroDexModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ObroDexRepository get() {
        return provideRepository(module, modelProvider);
    }

    public static ObroDexModuleProvideRepositoryFactory create(ObroDexModule module, Provider<ObroDexModel> modelProvider) {
        return new ObroDexModuleProvideRepositoryFactory(module, modelProvider);
    }

    /**
     * Calls modelProvider.get() on every use, so no ObroDexModel is shared between calls.
     */
    public static ObroDexRepository provideRepository(ObroDexModule module, Provider<ObroDexModel> modelProvider) {
        return provideNonNullRepository(module, modelProvider.get());
    }

    /**
     * Passes the module's result to Preconditions.checkNotNull with the non-Nullable message.
     */
    public static ObroDexRepository provideNonNullRepository(ObroDexModule module, ObroDexModel model) {
        return Preconditions.checkNotNull(module.provideRepository(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

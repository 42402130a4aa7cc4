package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexModel;

import lg.b_2;
import lg.d_2;

import mg.a_2;

public final class ObroDexModuleProvideRepositoryFactory implements b_2<ObroDexRepository> {
    private final ObroDexModule module;

    private final a_2<ObroDexModel> modelProvider;

    public ObroDexModuleProvideRepositoryFactory(ObroDexModule module, a_2<ObroDexModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ObroDexRepository get() {
        return provideRepository(module, modelProvider);
    }

    public static ObroDexModuleProvideRepositoryFactory create(ObroDexModule module, a_2<ObroDexModel> modelProvider) {
        return new ObroDexModuleProvideRepositoryFactory(module, modelProvider);
    }

    /**
     * Calls modelProvider.get() on every use, so no ObroDexModel is shared between calls.
     */
    public static ObroDexRepository provideRepository(ObroDexModule module, a_2<ObroDexModel> modelProvider) {
        return provideNonNullRepository(module, modelProvider.get());
    }

    /**
     * Passes the module's result to d_2.b with the non-Nullable message.
     */
    public static ObroDexRepository provideNonNullRepository(ObroDexModule module, ObroDexModel model) {
        return d_2.b(module.provideRepository(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

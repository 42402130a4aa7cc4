/*
 * Dagger factory that exposes the detail model under the HairDetailRepository interface. On each
 * get it takes a model from the provider, passes it through HairDetailModule.provideRepository,
 * and rejects a null result in provideNonNullRepository. The module is held by reference, so its
 * provideRepository decides what comes back.
 */
package hairdetail;

import com.android.photo.xjxx.app.hair.detail.HairDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HairDetailModuleProvideRepositoryFactory implements Factory<HairDetailRepository> {
    /**
     * The module whose provideRepository performs the up-cast.
     */
    private final HairDetailModule module;

    /**
     * Queried once per get, inside the static provideRepository.
     */
    private final Provider<HairDetailModel> modelProvider;

    public HairDetailModuleProvideRepositoryFactory(HairDetailModule module, Provider<HairDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HairDetailRepository get() {
        // Goes through the static path, so instance callers and static callers share the same null
        // check.
        return provideRepository(module, modelProvider);
    }

    public static HairDetailModuleProvideRepositoryFactory create(HairDetailModule module, Provider<HairDetailModel> modelProvider) {
        // Stores the module and provider without touching either.
        return new HairDetailModuleProvideRepositoryFactory(module, modelProvider);
    }

    /**
     * Calls modelProvider.get() on every use, so no HairDetailModel is shared between calls.
     */
    public static HairDetailRepository provideRepository(HairDetailModule module, Provider<HairDetailModel> modelProvider) {
        return provideNonNullRepository(module, modelProvider.get());
    }

    /**
     * Passes the module's result to Preconditions.checkNotNull with the non-Nullable message.
     */
    public static HairDetailRepository provideNonNullRepository(HairDetailModule module, HairDetailModel model) {
        return Preconditions.checkNotNull(module.provideRepository(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

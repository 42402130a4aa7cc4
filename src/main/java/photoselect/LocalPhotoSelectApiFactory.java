/*
 * Supplies the local photo picker's LocalPhotoSelectApi by reading a model from the provider and
 * passing it through the module, which hands that same model back typed as the API. The provider
 * is read again on each get(), so whether callers share one model depends on how that provider is
 * bound.
 */
package photoselect;

import com.android.photo.xjxx.app.select.select.LocalPhotoSelectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalPhotoSelectApiFactory implements Factory<LocalPhotoSelectApi> {
    private final LocalPhotoSelectModule module;

    private final Provider<LocalPhotoSelectModel> modelProvider;

    public LocalPhotoSelectApiFactory(LocalPhotoSelectModule module, Provider<LocalPhotoSelectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static LocalPhotoSelectApiFactory create(LocalPhotoSelectModule module, Provider<LocalPhotoSelectModel> modelProvider) {
        return new LocalPhotoSelectApiFactory(module, modelProvider);
    }

    public static LocalPhotoSelectApi provideApiFromProvider(LocalPhotoSelectModule module, Provider<LocalPhotoSelectModel> modelProvider) {
        return provideApi(module, modelProvider.get());
    }

    public static LocalPhotoSelectApi provideApi(LocalPhotoSelectModule module, LocalPhotoSelectModel model) {
        // A null from the module throws NullPointerException with this message right here, so a
        // null model fails at lookup instead of being handed on.
        return
                Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalPhotoSelectApi get() {
        return provideApiFromProvider(module, modelProvider);
    }
}

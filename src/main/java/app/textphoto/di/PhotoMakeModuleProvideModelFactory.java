/*
 * Supplies the PhotoMakeModelApi for injection by delegating to PhotoMakeModule.provideModel.
 * get() pulls a PhotoMakeModel from its provider and passes it through the module. If the result
 * is null, checkNotNull throws with the given message instead of letting null reach the caller.
 * The static helpers split these steps so the module call can also be made with a ready model
 * instance.
 */
package app.textphoto.di;

import com.android.photo.xjxx.app.textphoto.PhotoMakeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoMakeModuleProvideModelFactory implements Factory<PhotoMakeModelApi> {
    private final PhotoMakeModule module;

    private final Provider<PhotoMakeModel> modelProvider;

    public PhotoMakeModuleProvideModelFactory(PhotoMakeModule module, Provider<PhotoMakeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PhotoMakeModuleProvideModelFactory create(PhotoMakeModule module, Provider<PhotoMakeModel> modelProvider) {
        return new PhotoMakeModuleProvideModelFactory(module, modelProvider);
    }

    public static PhotoMakeModelApi provideModel(PhotoMakeModule module, Provider<PhotoMakeModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static PhotoMakeModelApi proxyProvideModel(PhotoMakeModule instance, PhotoMakeModel photoMakeModel) {
        return Preconditions.checkNotNull(instance.provideModel(photoMakeModel), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhotoMakeModelApi get() {
        return provideModel(module, modelProvider);
    }
}

/*
 * Dagger factory that yields the CameraResultRepository for the camera result screen. get runs
 * provideModel, which fetches a CameraResultModel from modelProvider and hands it to the module's
 * provideModel. The result then passes through provideNonNullModel, so a null raises
 * checkNotNull's error instead of being returned.
 */
package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraResultModuleProvideModelFactory implements Factory<CameraResultRepository> {
    private final CameraResultModule module;

    private final Provider<CameraResultModel> modelProvider;

    public CameraResultModuleProvideModelFactory(CameraResultModule module, Provider<CameraResultModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CameraResultRepository get() {
        return provideModel(module, modelProvider);
    }

    public static CameraResultModuleProvideModelFactory create(CameraResultModule module, Provider<CameraResultModel> modelProvider) {
        return new CameraResultModuleProvideModelFactory(module, modelProvider);
    }

    /**
     * Asks modelProvider for a model on each call. Because the module only returns its argument,
     * the repository handed out is that same model object.
     */
    public static CameraResultRepository provideModel(CameraResultModule module, Provider<CameraResultModel> modelProvider) {
        return provideNonNullModel(module, modelProvider.get());
    }

    /**
     * Passes the module's result to Preconditions.checkNotNull with the non-Nullable message.
     */
    public static CameraResultRepository provideNonNullModel(CameraResultModule module, CameraResultModel model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultModel;

import lg.b_2;
import lg.d_2;

import mg.a_2;

public final class CameraResultModuleProvideModelFactory implements b_2<CameraResultRepository> {
    private final CameraResultModule module;

    private final a_2<CameraResultModel> modelProvider;

    public CameraResultModuleProvideModelFactory(CameraResultModule module, a_2<CameraResultModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CameraResultRepository get() {
        return provideModel(module, modelProvider);
    }

    public static CameraResultModuleProvideModelFactory create(CameraResultModule module, a_2<CameraResultModel> modelProvider) {
        return new CameraResultModuleProvideModelFactory(module, modelProvider);
    }

    /**
     * Calls modelProvider.get() on every use, so no CameraResultModel is shared between calls.
     */
    public static CameraResultRepository provideModel(CameraResultModule module, a_2<CameraResultModel> modelProvider) {
        return provideNonNullModel(module, modelProvider.get());
    }

    /**
     * Passes the module's result to d_2.b with the non-Nullable message.
     */
    public static CameraResultRepository provideNonNullModel(CameraResultModule module, CameraResultModel model) {
        return d_2.b(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

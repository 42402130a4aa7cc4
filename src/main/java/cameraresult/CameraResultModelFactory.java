/*
 * Builds CameraResultModel instances for Dagger. get delegates to the static newCameraResultModel,
 * which pulls an IRepositoryManager from the stored provider and passes it to the model
 * constructor, so each get call constructs a new model.
 */
package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class CameraResultModelFactory implements Factory<CameraResultModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public CameraResultModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CameraResultModel get() {
        return newCameraResultModel(serviceProvider);
    }

    public static CameraResultModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new CameraResultModelFactory(serviceProvider);
    }

    /**
     * Calls serviceProvider.get() on every invocation. Whether models share one manager therefore
     * depends on that provider.
     */
    public static CameraResultModel newCameraResultModel(Provider<IRepositoryManager> serviceProvider) {
        return new CameraResultModel(serviceProvider.get());
    }
}

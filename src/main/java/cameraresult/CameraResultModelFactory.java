package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultModel;

import lg.b_2;

import mg.a_2;

import xe.h_2;

public final class CameraResultModelFactory implements b_2<CameraResultModel> {
    private final a_2<h_2> serviceProvider;

    public CameraResultModelFactory(a_2<h_2> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CameraResultModel get() {
        return newCameraResultModel(serviceProvider);
    }

    public static CameraResultModelFactory create(a_2<h_2> serviceProvider) {
        return new CameraResultModelFactory(serviceProvider);
    }

    /**
     * Calls serviceProvider.get() once per model, so each get builds a new CameraResultModel from
     * its own fetch.
     */
    public static CameraResultModel newCameraResultModel(a_2<h_2> serviceProvider) {
        return new CameraResultModel(serviceProvider.get());
    }
}

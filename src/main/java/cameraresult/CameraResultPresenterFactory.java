package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultErrorHandlerInjector;
import com.android.photo.xjxx.app.camera.result.CameraResultPresenter;

import lg.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mg.a_2;

public final class CameraResultPresenterFactory implements b_2<CameraResultPresenter> {
    private final a_2<CameraResultRepository> modelProvider;

    private final a_2<CameraResultView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    public CameraResultPresenterFactory(a_2<CameraResultRepository> modelProvider, a_2<CameraResultView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Delegates to the static method, so every get yields a separate presenter.
     */
    @Override
    public CameraResultPresenter get() {
        return newCameraResultPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CameraResultPresenterFactory create(a_2<CameraResultRepository> modelProvider, a_2<CameraResultView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new CameraResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Each call makes a new presenter and calls get on all three providers again. The error
     * handler is set only after the constructor returns, so the constructor cannot rely on it.
     */
    public static CameraResultPresenter newCameraResultPresenter(a_2<CameraResultRepository> modelProvider, a_2<CameraResultView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        CameraResultPresenter instance = new CameraResultPresenter(modelProvider.get(), viewProvider.get());
        CameraResultErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}

/*
 * Creates CameraResultPresenter instances for Dagger from three providers: the repository, the
 * view and an RxErrorHandler. get forwards to newCameraResultPresenter. That method builds the
 * presenter from the repository and view, then injects the error handler into the finished
 * instance. Each get yields a new presenter.
 */
package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultErrorHandlerInjector;
import com.android.photo.xjxx.app.camera.result.CameraResultPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class CameraResultPresenterFactory implements Factory<CameraResultPresenter> {
    private final Provider<CameraResultRepository> modelProvider;

    private final Provider<CameraResultView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CameraResultPresenterFactory(Provider<CameraResultRepository> modelProvider, Provider<CameraResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CameraResultPresenter get() {
        return newCameraResultPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CameraResultPresenterFactory create(Provider<CameraResultRepository> modelProvider, Provider<CameraResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new CameraResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CameraResultPresenter newCameraResultPresenter(Provider<CameraResultRepository> modelProvider, Provider<CameraResultView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor takes only the repository and view. The error handler is not a
        // constructor argument and is set in the next step.
        CameraResultPresenter instance = new CameraResultPresenter(modelProvider.get(), viewProvider.get());
        // Runs after construction, so the presenter's constructor cannot rely on the error handler
        // being set yet.
        CameraResultErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}

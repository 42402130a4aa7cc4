/*
 * Dagger factory that assembles a CameraMainPresenter from three providers. The API and view go
 * into the constructor, and ErrorHandlerInjector hands over the RxErrorHandler afterwards. get and
 * the static newInstance share this path, while create only wraps the providers in a new factory.
 */
package camera.main.di;

import com.android.photo.xjxx.app.camera.main.CameraMainPresenter;
import com.android.photo.xjxx.app.camera.main.ErrorHandlerInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class CameraMainPresenterFactory implements Factory<CameraMainPresenter> {
  private final Provider<CameraMainApi> apiProvider;

  private final Provider<CameraMainView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CameraMainPresenterFactory(Provider<CameraMainApi> apiProvider,
      Provider<CameraMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CameraMainPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static CameraMainPresenterFactory create(Provider<CameraMainApi> apiProvider,
      Provider<CameraMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new CameraMainPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static CameraMainPresenter newInstance(Provider<CameraMainApi> apiProvider,
      Provider<CameraMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // All three providers are resolved on every get call, and a separate presenter is constructed
    // each time.
    CameraMainPresenter instance = new CameraMainPresenter(apiProvider.get(), viewProvider.get());
    // The handler arrives only after the constructor returns, so constructor code cannot rely on
    // it.
    ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

/*
 * create() stores three providers, and get() calls the static newInstance. That method builds the
 * presenter from the service and view providers, then hands it to ErrorHandlerInjector with the
 * handler from the third provider. The providers are read in that order on every call.
 */
package videodress.di;

import com.android.photo.xjxx.app.videodress.VideoDressPresenter;
import com.android.photo.xjxx.app.videodress.ErrorHandlerInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Dagger factory; every get builds a new presenter, with no caching.
 */
public final class VideoDressPresenterFactory implements Factory<VideoDressPresenter> {
  /**
   * Named modelProvider but typed as VideoDressService, so any implementation of that interface
   * can serve as the presenter's model.
   */
  private final Provider<VideoDressService> modelProvider;

  private final Provider<VideoDressView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VideoDressPresenterFactory(Provider<VideoDressService> modelProvider,
      Provider<VideoDressView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VideoDressPresenterFactory create(Provider<VideoDressService> modelProvider,
      Provider<VideoDressView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new VideoDressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static VideoDressPresenter newInstance(
      Provider<VideoDressService> modelProvider, Provider<VideoDressView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Model and view are fetched from their providers once per presenter. The error handler is
    // injected only after the constructor has run.
    VideoDressPresenter _result = new VideoDressPresenter(modelProvider.get(), viewProvider.get());
    // If the handler provider or the injector throws, the presenter just built is never returned.
    ErrorHandlerInjector.injectErrorHandler(_result, errorHandlerProvider.get());
    return _result;
  }

  @Override
  public VideoDressPresenter get() {
    // Passing the stored providers keeps get() and newInstance on one construction path.
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}

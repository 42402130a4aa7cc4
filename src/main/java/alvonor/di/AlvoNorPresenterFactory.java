package alvonor.di;

import com.android.photo.xjxx.app.alvonor.AlvoNorPresenter;
import com.android.photo.xjxx.app.alvonor.ErrorHandlerInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Dagger factory; every get builds a new presenter, with no caching.
 */
public final class AlvoNorPresenterFactory implements Factory<AlvoNorPresenter> {
  private final Provider<AlvoNorService> modelProvider;

  private final Provider<AlvoNorView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AlvoNorPresenterFactory(Provider<AlvoNorService> modelProvider,
      Provider<AlvoNorView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AlvoNorPresenterFactory create(Provider<AlvoNorService> modelProvider,
      Provider<AlvoNorView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AlvoNorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AlvoNorPresenter newInstance(
      Provider<AlvoNorService> modelProvider, Provider<AlvoNorView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Model and view are fetched from their providers once per presenter. The error handler is
    // injected only after the constructor has run.
    AlvoNorPresenter _result = new AlvoNorPresenter(modelProvider.get(), viewProvider.get());
    ErrorHandlerInjector.injectErrorHandler(_result, errorHandlerProvider.get());
    return _result;
  }

  @Override
  public AlvoNorPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}

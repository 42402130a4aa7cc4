/*
 * Dagger factory that builds a new PhotographyDetailPresenter on every get(), from an API and a
 * view taken from their providers, and then gives it an RxErrorHandler.
 */
package photodetail;

import com.android.photo.xjxx.app.photography.detail.PhotographyDetailPresenter;
import com.android.photo.xjxx.app.photography.detail.PresenterErrorHandlerInjector;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class PhotographyDetailPresenterFactory implements Factory<PhotographyDetailPresenter> {
  private final Provider<PhotographyDetailApi> modelProvider;

  private final Provider<PhotographyDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PhotographyDetailPresenterFactory(
      Provider<PhotographyDetailApi> modelProvider,
      Provider<PhotographyDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PhotographyDetailPresenterFactory create(
      Provider<PhotographyDetailApi> modelProvider,
      Provider<PhotographyDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PhotographyDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PhotographyDetailPresenter newInstance(
      Provider<PhotographyDetailApi> modelProvider,
      Provider<PhotographyDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is not a constructor argument; it is set through
    // PresenterErrorHandlerInjector only after construction, so the constructor cannot use it.
    // Each provider is queried once per presenter built.
    PhotographyDetailPresenter instance = new PhotographyDetailPresenter(modelProvider.get(),
        viewProvider.get());
    PresenterErrorHandlerInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public PhotographyDetailPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}

/*
 * Dagger factory assembling a PhotographyResultPresenter from three providers. The API and view go
 * into the constructor, and PresenterErrorHandlerInjector hands over the RxErrorHandler
 * afterwards. get and the static newInstance run this path; create only stores the providers in a
 * new factory.
 */
package photography.result.di;

import com.android.photo.xjxx.app.photography.result.PhotographyResultPresenter;
import com.android.photo.xjxx.app.photography.result.PresenterErrorHandlerInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PhotographyResultPresenterFactory implements Factory<PhotographyResultPresenter> {
  private final Provider<PhotographyResultApi> presenterApiProvider;

  private final Provider<PhotographyResultView> presenterViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PhotographyResultPresenterFactory(Provider<PhotographyResultApi> presenterApiProvider,
      Provider<PhotographyResultView> presenterViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.presenterApiProvider = presenterApiProvider;
    this.presenterViewProvider = presenterViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PhotographyResultPresenter get() {
    return newInstance(presenterApiProvider, presenterViewProvider, errorHandlerProvider);
  }

  public static PhotographyResultPresenterFactory create(
      Provider<PhotographyResultApi> presenterApiProvider,
      Provider<PhotographyResultView> presenterViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PhotographyResultPresenterFactory(presenterApiProvider, presenterViewProvider, errorHandlerProvider);
  }

  public static PhotographyResultPresenter newInstance(
      Provider<PhotographyResultApi> presenterApiProvider,
      Provider<PhotographyResultView> presenterViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Each get call resolves the providers again and constructs a separate presenter instance.
    PhotographyResultPresenter instance = new PhotographyResultPresenter(presenterApiProvider.get(), presenterViewProvider.get());
    // The handler is passed only after construction, so nothing in the presenter's constructor can
    // use it. The injector also needs the already built instance, so these two steps cannot be
    // swapped.
    PresenterErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

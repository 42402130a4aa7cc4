/*
 * Dagger factory that creates a BzSplashPresenter from the service and view providers, then
 * attaches an RxErrorHandler. Each get builds a fresh presenter and reads each of the three
 * providers once.
 */
package app.splash;

import com.android.photo.xjxx.app.splash.BzSplashPresenter;
import com.android.photo.xjxx.app.splash.SplashPresenterAccessor;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<BzSplashPresenter> {
  private final Provider<SplashApi> serviceProvider;

  private final Provider<SplashView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SplashPresenterFactory(
      Provider<SplashApi> serviceProvider,Provider<SplashView> viewProvider,Provider<RxErrorHandler> errorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BzSplashPresenter get() {
    return newPresenter(serviceProvider, viewProvider, errorHandlerProvider);
  }

  public static SplashPresenterFactory create(Provider<SplashApi> serviceProvider,Provider<SplashView> viewProvider,Provider<RxErrorHandler> errorHandlerProvider) {
    return new SplashPresenterFactory(serviceProvider,viewProvider,errorHandlerProvider);
  }

  public static BzSplashPresenter newPresenter(Provider<SplashApi> serviceProvider,Provider<SplashView> viewProvider,Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor receives only the service and the view. The error handler is attached
    // afterwards through SplashPresenterAccessor, so it is not yet set while the constructor runs.
    BzSplashPresenter presenter =new BzSplashPresenter(serviceProvider.get(),viewProvider.get());
    SplashPresenterAccessor.setErrorHandler(presenter, errorHandlerProvider.get());
    return presenter;
  }
}

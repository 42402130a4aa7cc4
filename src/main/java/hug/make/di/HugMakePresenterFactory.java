/*
 * Creates a HugMakePresenter from an API and a view, then attaches an RxErrorHandler through
 * PresenterErrorInjector before returning it. The providers are stored once and read again on each
 * get(), so every call yields a new presenter wired to what they return then.
 */
package hug.make.di;

import com.android.photo.xjxx.app.hug.make.HugMakePresenter;
import com.android.photo.xjxx.app.hug.make.PresenterErrorInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class HugMakePresenterFactory implements Factory<HugMakePresenter> {
  private final Provider<HugMakeApi> apiProvider;

  private final Provider<HugMakeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HugMakePresenterFactory(
      Provider<HugMakeApi> apiProvider,
      Provider<HugMakeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HugMakePresenterFactory create(
      Provider<HugMakeApi> apiProvider,
      Provider<HugMakeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HugMakePresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static HugMakePresenter provideInstance(
      Provider<HugMakeApi> apiProvider,
      Provider<HugMakeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Arguments are evaluated left to right, so the API provider is asked before the view
    // provider.
    HugMakePresenter instance = new HugMakePresenter(apiProvider.get(), viewProvider.get());
    // Runs after construction, so the constructor never sees the handler; it is set before the
    // instance is returned.
    PresenterErrorInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public HugMakePresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }
}

package app.cylelio.di;

import com.android.photo.xjxx.app.replace.CyleLioPresenter;
import com.android.photo.xjxx.app.replace.CyleLioPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CyleLioPresenter on each get(). The model contract and the view go through
 * the constructor, and the error handler is set afterwards.
 */
public final class CyleLioPresenter_Factory implements Factory<CyleLioPresenter> {
  private final Provider<CyleLioModelContract> contractProvider;

  private final Provider<CyleLioViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CyleLioPresenter_Factory(Provider<CyleLioModelContract> contractProvider,
      Provider<CyleLioViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CyleLioPresenter get() {
    return newInstance(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static CyleLioPresenter_Factory create(
      Provider<CyleLioModelContract> contractProvider,
      Provider<CyleLioViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CyleLioPresenter_Factory(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static CyleLioPresenter newInstance(
      Provider<CyleLioModelContract> contractProvider,
      Provider<CyleLioViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor runs before the error handler is set, so it must not use that handler.
    // Arguments resolve left to right: the contract provider first, then the view provider, then
    // the error handler provider.
    CyleLioPresenter instance = new CyleLioPresenter(contractProvider.get(), viewProvider.get());

    // the error handler is injected as a field after construction
    CyleLioPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

package app.bravirix.di;

import com.android.photo.xjxx.app.clear.BraviRixPresenter;
import com.android.photo.xjxx.app.clear.BraviRixPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new BraviRixPresenter on each get(). The model contract and the view go through the
 * constructor, and the error handler is set afterwards.
 */
public final class BraviRixPresenter_Factory implements Factory<BraviRixPresenter> {
  private final Provider<BraviRixModelContract> contractProvider;

  private final Provider<BraviRixViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BraviRixPresenter_Factory(Provider<BraviRixModelContract> contractProvider,
      Provider<BraviRixViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BraviRixPresenter get() {
    return newInstance(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static BraviRixPresenter_Factory create(
      Provider<BraviRixModelContract> contractProvider,
      Provider<BraviRixViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BraviRixPresenter_Factory(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static BraviRixPresenter newInstance(
      Provider<BraviRixModelContract> contractProvider,
      Provider<BraviRixViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor runs before the error handler is set, so it must not use that handler.
    // Arguments resolve left to right: the contract provider first, then the view provider.
    BraviRixPresenter instance = new BraviRixPresenter(contractProvider.get(), viewProvider.get());

    // the error handler is injected as a field after construction
    BraviRixPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

package app.milato.di;

import com.android.photo.xjxx.app.hug.produce.MilaToPresenter;
import com.android.photo.xjxx.app.hug.produce.MilaToPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MilaToPresenter on each get(). The model contract and the view go through the
 * constructor, and the error handler is set afterwards.
 */
public final class MilaToPresenter_Factory implements Factory<MilaToPresenter> {
  private final Provider<MilaToModelContract> contractProvider;

  private final Provider<MilaToViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MilaToPresenter_Factory(Provider<MilaToModelContract> contractProvider,
      Provider<MilaToViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MilaToPresenter get() {
    return newInstance(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static MilaToPresenter_Factory create(
      Provider<MilaToModelContract> contractProvider,
      Provider<MilaToViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MilaToPresenter_Factory(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static MilaToPresenter newInstance(Provider<MilaToModelContract> contractProvider,
      Provider<MilaToViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor runs before the error handler is set, so it must not use that handler.
    // Arguments resolve left to right: the contract provider first, then the view provider.
    MilaToPresenter instance = new MilaToPresenter(contractProvider.get(), viewProvider.get());

    // the error handler is injected as a field after construction
    MilaToPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

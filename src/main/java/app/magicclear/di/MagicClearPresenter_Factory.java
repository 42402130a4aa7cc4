/*
 * Creates a new MagicClearPresenter on every get(): it pulls the model contract and the view from
 * their providers, constructs the presenter with them, then gives it an error handler. The
 * constructor and create() only store the three providers; they are read each time a presenter is
 * made.
 */
package app.magicclear.di;

import com.android.photo.xjxx.app.clear.MagicClearPresenter;
import com.android.photo.xjxx.app.clear.MagicClearPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagicClearPresenter_Factory implements Factory<MagicClearPresenter> {
  private final Provider<MagicClearModelContract> contractProvider;

  private final Provider<MagicClearViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MagicClearPresenter_Factory(Provider<MagicClearModelContract> contractProvider,
      Provider<MagicClearViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MagicClearPresenter get() {
    return newInstance(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static MagicClearPresenter_Factory create(
      Provider<MagicClearModelContract> contractProvider,
      Provider<MagicClearViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MagicClearPresenter_Factory(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static MagicClearPresenter newInstance(
      Provider<MagicClearModelContract> contractProvider,
      Provider<MagicClearViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The contract provider is read before the view provider; the constructor is given neither the
    // error handler nor its provider.
    MagicClearPresenter instance = new MagicClearPresenter(contractProvider.get(), viewProvider.get());

    // the error handler is injected as a field after construction
    MagicClearPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    // Returned with all three dependencies set; nothing is cached, so each call yields a distinct
    // presenter.
    return instance;
  }
}

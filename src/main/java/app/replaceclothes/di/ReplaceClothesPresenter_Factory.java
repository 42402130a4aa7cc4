/*
 * Creates a new ReplaceClothesPresenter on every get(): it pulls the model contract and the view
 * from their providers, constructs the presenter with them, then gives it an error handler. The
 * constructor and create() only store the three providers; they are read each time a presenter is
 * made.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.app.replace.ReplaceClothesPresenter;
import com.android.photo.xjxx.app.replace.ReplaceClothesPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplaceClothesPresenter_Factory implements Factory<ReplaceClothesPresenter> {
  private final Provider<ReplaceClothesModelContract> contractProvider;

  private final Provider<ReplaceClothesViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ReplaceClothesPresenter_Factory(Provider<ReplaceClothesModelContract> contractProvider,
      Provider<ReplaceClothesViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReplaceClothesPresenter get() {
    return newInstance(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static ReplaceClothesPresenter_Factory create(
      Provider<ReplaceClothesModelContract> contractProvider,
      Provider<ReplaceClothesViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ReplaceClothesPresenter_Factory(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static ReplaceClothesPresenter newInstance(
      Provider<ReplaceClothesModelContract> contractProvider,
      Provider<ReplaceClothesViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The contract provider is read before the view provider; the constructor is given neither the
    // error handler nor its provider.
    ReplaceClothesPresenter instance = new ReplaceClothesPresenter(contractProvider.get(), viewProvider.get());

    // the error handler is injected as a field after construction
    ReplaceClothesPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Returned with all three dependencies set; nothing is cached, so each call yields a distinct
    // presenter instance.
    return instance;
  }
}

/*
 * Creates a new HugProducePresenter on every get(): it pulls the model contract and the view from
 * their providers, constructs the presenter with them, then gives it an error handler. The
 * constructor and create() only store the three providers; they are read each time a presenter is
 * made.
 */
package app.hugproduce.di;

import com.android.photo.xjxx.app.hug.produce.HugProducePresenter;
import com.android.photo.xjxx.app.hug.produce.HugProducePresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HugProducePresenter_Factory implements Factory<HugProducePresenter> {
  private final Provider<HugProduceModelContract> contractProvider;

  private final Provider<HugProduceViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HugProducePresenter_Factory(Provider<HugProduceModelContract> contractProvider,
      Provider<HugProduceViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HugProducePresenter get() {
    return newInstance(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static HugProducePresenter_Factory create(
      Provider<HugProduceModelContract> contractProvider,
      Provider<HugProduceViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HugProducePresenter_Factory(contractProvider, viewProvider, errorHandlerProvider);
  }

  public static HugProducePresenter newInstance(Provider<HugProduceModelContract> contractProvider,
      Provider<HugProduceViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The contract provider is read before the view provider; the constructor is given neither the
    // error handler nor its provider.
    HugProducePresenter instance = new HugProducePresenter(contractProvider.get(), viewProvider.get());

    // the error handler is injected as a field after construction
    HugProducePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Returned with all three dependencies set; nothing is cached, so each call yields a distinct
    // presenter.
    return instance;
  }
}

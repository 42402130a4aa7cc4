package app.produce;

import com.android.photo.xjxx.app.common.CommonProducePresenter;
import com.android.photo.xjxx.app.common.PresenterErrorHandlerBinder;

import lg.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mg.a_2;

/**
 * Creates a new presenter on every get, using the model, view and error-handler providers.
 */
public final class ProducePresenterFactory implements b_2<CommonProducePresenter> {
  private final a_2<ProduceModel> modelProvider;

  private final a_2<ProduceView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public ProducePresenterFactory(
      a_2<ProduceModel> modelProvider,
      a_2<ProduceView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CommonProducePresenter get() {
    return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ProducePresenterFactory create(
      a_2<ProduceModel> modelProvider,
      a_2<ProduceView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new ProducePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CommonProducePresenter newPresenter(
      a_2<ProduceModel> modelProvider,
      a_2<ProduceView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    // The model and view are taken from their providers here, once per presenter.
    CommonProducePresenter producePresenter = new CommonProducePresenter(
        modelProvider.get(), viewProvider.get());
    // The error handler is injected after construction, so it is not yet set while the constructor
    // runs.
    PresenterErrorHandlerBinder.injectErrorHandler(producePresenter, errorHandlerProvider.get());
    return producePresenter;
  }
}

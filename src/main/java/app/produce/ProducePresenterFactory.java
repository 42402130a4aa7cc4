/*
 * Dagger factory for CommonProducePresenter. Each get call resolves the model and view providers
 * and constructs a new presenter with them. It then resolves the RxErrorHandler provider and binds
 * that handler to the presenter through PresenterErrorHandlerBinder before returning it. Because
 * binding runs after construction, the presenter's constructor cannot rely on the error handler
 * being set.
 */
package app.produce;

import com.android.photo.xjxx.app.common.CommonProducePresenter;
import com.android.photo.xjxx.app.common.PresenterErrorHandlerBinder;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ProducePresenterFactory implements Factory<CommonProducePresenter> {
  private final Provider<ProduceModel> modelProvider;

  private final Provider<ProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ProducePresenterFactory(
      Provider<ProduceModel> modelProvider,
      Provider<ProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CommonProducePresenter get() {
    return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ProducePresenterFactory create(
      Provider<ProduceModel> modelProvider,
      Provider<ProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ProducePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CommonProducePresenter newPresenter(
      Provider<ProduceModel> modelProvider,
      Provider<ProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Providers are resolved on every call and nothing is cached here, in the order model, view,
    // then error handler.
    CommonProducePresenter producePresenter = new CommonProducePresenter(
        modelProvider.get(), viewProvider.get());
    PresenterErrorHandlerBinder.bindErrorHandler(producePresenter, errorHandlerProvider.get());
    return producePresenter;
  }
}

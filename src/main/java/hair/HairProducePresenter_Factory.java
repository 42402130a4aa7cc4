/*
 * Dagger factory for HairProducePresenter. create() stores the three providers without resolving
 * any of them. Each get() or newPresenter call builds a new presenter from the current api and
 * view. It then attaches the RxErrorHandler through the static setErrorHandler rather than through
 * the constructor.
 */
package hair;

import com.android.photo.xjxx.app.hair.HairProducePresenter;
import com.android.photo.xjxx.app.hair.HairProduceInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HairProducePresenter_Factory implements Factory<HairProducePresenter> {
  private final Provider<HairProduceModelApi> apiProvider;

  private final Provider<HairProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HairProducePresenter_Factory(
      Provider<HairProduceModelApi> apiProvider,
      Provider<HairProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HairProducePresenter get() {
    return newPresenter(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static HairProducePresenter_Factory create(Provider<HairProduceModelApi> apiProvider,
      Provider<HairProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HairProducePresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static HairProducePresenter newPresenter(
      Provider<HairProduceModelApi> apiProvider,
      Provider<HairProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Api and view are fetched from their providers at this point, once per presenter.
    HairProducePresenter presenter = new HairProducePresenter(apiProvider.get(), viewProvider.get());
    // Runs only after the constructor returns, so the handler is not yet set while the presenter
    // is being constructed.
    HairProduceInjector.setErrorHandler(presenter, errorHandlerProvider.get());
    return presenter;
  }
}

/*
 * Dagger factory that builds a new DressMainPresenter on each get, using the model contract and
 * view contract providers. It then sets the presenter's RxErrorHandler through
 * DressMainPresenterInjector. Each of the three providers is asked once per presenter, in the
 * order model, view, then error handler.
 */
package dressmain;

import com.android.photo.xjxx.app.dress.main.DressMainPresenter;
import com.android.photo.xjxx.app.dress.main.DressMainPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DressMainPresenterFactory implements Factory<DressMainPresenter> {
  private final Provider<DressMainModelContract> modelProvider;

  private final Provider<DressMainViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DressMainPresenterFactory(Provider<DressMainModelContract> modelProvider,
      Provider<DressMainViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DressMainPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static DressMainPresenterFactory create(Provider<DressMainModelContract> modelProvider,
      Provider<DressMainViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DressMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static DressMainPresenter newInstance(Provider<DressMainModelContract> modelProvider,
      Provider<DressMainViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Only the model and the view go to the constructor; the error handler is not a constructor
    // argument.
    DressMainPresenter instance = new DressMainPresenter(modelProvider.get(), viewProvider.get());
    // Sets a member of the instance that was already built, so this call has to follow the
    // constructor. A presenter returned before this step would lack its error handler.
    DressMainPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

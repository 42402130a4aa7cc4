package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorPresenter;
import com.android.photo.xjxx.app.dress.main.PrineLorPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new PrineLorPresenter from fresh model and view lookups.
 */
public final class PrineLorPresenterFactory implements Factory<PrineLorPresenter> {
  private final Provider<PrineLorModelContract> modelProvider;

  private final Provider<PrineLorViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PrineLorPresenterFactory(Provider<PrineLorModelContract> modelProvider,
      Provider<PrineLorViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PrineLorPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PrineLorPresenterFactory create(Provider<PrineLorModelContract> modelProvider,
      Provider<PrineLorViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new PrineLorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PrineLorPresenter newInstance(Provider<PrineLorModelContract> modelProvider,
      Provider<PrineLorViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is set only after construction, so the PrineLorPresenter constructor
    // cannot use it. Keep this injection after new and before the instance is returned.
    PrineLorPresenter instance = new PrineLorPresenter(modelProvider.get(), viewProvider.get());
    PrineLorPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

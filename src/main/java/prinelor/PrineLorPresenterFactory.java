package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorPresenter;
import com.android.photo.xjxx.app.dress.main.PrineLorPresenter_MembersInjector;

import lg.b_2;
import mg.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new PrineLorPresenter from fresh model and view lookups.
 */
public final class PrineLorPresenterFactory implements b_2<PrineLorPresenter> {
  private final a_2<PrineLorModelContract> modelProvider;

  private final a_2<PrineLorViewContract> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public PrineLorPresenterFactory(a_2<PrineLorModelContract> modelProvider,
      a_2<PrineLorViewContract> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PrineLorPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PrineLorPresenterFactory create(a_2<PrineLorModelContract> modelProvider,
      a_2<PrineLorViewContract> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new PrineLorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PrineLorPresenter newInstance(a_2<PrineLorModelContract> modelProvider,
      a_2<PrineLorViewContract> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    // The error handler is set only after construction, so the PrineLorPresenter constructor
    // cannot use it. Keep this injection after new and before the instance is returned.
    PrineLorPresenter instance = new PrineLorPresenter(modelProvider.get(), viewProvider.get());
    PrineLorPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

/*
 * Builds AccountCancelPresenter objects: each get draws a model and a view from their providers
 * for the constructor, then sets the RxErrorHandler through the members injector. Both steps
 * happen inside newInstance, so any presenter it returns already has its error handler.
 */
package account.cancel;

import com.android.photo.xjxx.app.user.cancel.AccountCancelPresenter;
import com.android.photo.xjxx.app.user.cancel.AccountCancelPresenter_MembersInjector;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class AccountCancelPresenter_Factory implements Factory<AccountCancelPresenter> {
  private final Provider<AccountCancelApi> modelProvider;

  private final Provider<AccountCancelView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AccountCancelPresenter_Factory(Provider<AccountCancelApi> modelProvider,
      Provider<AccountCancelView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountCancelPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AccountCancelPresenter_Factory create(Provider<AccountCancelApi> modelProvider,
      Provider<AccountCancelView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AccountCancelPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AccountCancelPresenter newInstance(Provider<AccountCancelApi> modelProvider,
      Provider<AccountCancelView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // All three providers are resolved per call, so each presenter gets whatever they yield at
    // that moment.
    AccountCancelPresenter instance = new AccountCancelPresenter(modelProvider.get(), viewProvider.get());
    // The handler is set after construction, so it is not yet available while the presenter's
    // constructor runs.
    AccountCancelPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

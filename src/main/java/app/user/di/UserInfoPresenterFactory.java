/*
 * Builds a user-info presenter. The service and view providers feed its constructor, and then the
 * error handler is set through the injector. get delegates to the static newInstance, so every
 * call yields a new presenter and reads each provider again, while create simply wraps the three
 * providers.
 */
package app.user.di;

import com.android.photo.xjxx.app.user.userinfo.UserInfoPresenter;
import com.android.photo.xjxx.app.user.userinfo.UserInfoPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final Provider<UserInfoService> modelProvider;

  private final Provider<UserInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenterFactory(Provider<UserInfoService> modelProvider,
      Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserInfoPresenterFactory create(Provider<UserInfoService> modelProvider,
      Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserInfoPresenter newInstance(Provider<UserInfoService> modelProvider,
      Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    UserInfoPresenter instance = new UserInfoPresenter(modelProvider.get(), viewProvider.get());
    // Runs after construction, so the presenter's constructor cannot use the error handler. The
    // handler is set before the instance is returned.
    UserInfoPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

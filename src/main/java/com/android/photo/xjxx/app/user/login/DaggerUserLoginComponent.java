/*
 * Builds the login screen's object graph. A builder collects a login module and an app-wide
 * component. The constructor wires providers into a chain: repository manager to model, model to
 * its contract, and contract, view and error handler to the presenter. inject then hands the
 * activity its presenter. Model, contract, view and presenter are each created at most once per
 * component instance, while the repository manager and error handler are read from the app
 * component on every get().
 */
package com.android.photo.xjxx.app.user.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import user.di.UserLoginActivityInjector;
import user.di.UserLoginApi;
import user.di.UserLoginModelFactory;
import user.di.UserLoginModule;
import user.di.UserLoginModuleApiFactory;
import user.di.UserLoginModuleViewFactory;
import user.di.UserLoginPresenterFactory;
import user.di.UserLoginView;

/**
 * Implements the activity injector; instances exist only through the builder, which guarantees
 * both inputs are non-null.
 */
public final class DaggerUserLoginComponent implements UserLoginActivityInjector {
  private Provider<UserLoginModel> modelProvider;

  private Provider<UserLoginApi> modelContractProvider;

  private Provider<UserLoginView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<UserLoginPresenter> presenterProvider;

  private DaggerUserLoginComponent(UserLoginComponentBuilder builder) {

    initialize(builder);
  }

  public static UserLoginComponentBuilder builder() {
    return new UserLoginComponentBuilder();
  }

  /**
   * Providers must be built in dependency order because each factory captures the providers it is
   * given. The repository provider is assigned inline while the model factory is built, the
   * contract needs modelProvider, and the presenter needs the contract, view and error-handler
   * providers. Moving a line above its inputs would pass a null provider.
   */
  private void initialize(final UserLoginComponentBuilder builder) {

    // DoubleCheck memoizes the factory, so every get() on this component returns the same model.
    this.modelProvider =
        DoubleCheck.provider(
            UserLoginModelFactory.create(
                this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.modelContractProvider =
        DoubleCheck.provider(UserLoginModuleApiFactory.create(builder.appModule, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(UserLoginModuleViewFactory.create(builder.appModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            UserLoginPresenterFactory.create(
                modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(UserLoginActivity activity) {
    injectActivity(activity);
  }

  /**
   * Pulls from the memoized presenterProvider, so injecting a second activity from the same
   * component gives it the same presenter instance.
   */
  private UserLoginActivity injectActivity(UserLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Adapts the app component's error handler to a Provider, throwing NullPointerException if the
   * component returns null. Nothing is cached, so each get() asks the component again.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the repository manager; it is consulted once, when the model is first
   * created.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null immediately. build() refuses to run until both have been called,
   * naming the missing type in the IllegalStateException. Calling a setter twice keeps the last
   * value.
   */
  public static final class UserLoginComponentBuilder {
    private UserLoginModule appModule;

    private AppComponent appComponent;

    private UserLoginComponentBuilder() {}

    public UserLoginComponentBuilder appModule(UserLoginModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public UserLoginComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserLoginActivityInjector build() {
      if (appModule == null) {
        throw new IllegalStateException(UserLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserLoginComponent(this);
    }
  }
}

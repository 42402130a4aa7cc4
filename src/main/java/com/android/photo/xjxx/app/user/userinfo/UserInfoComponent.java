package com.android.photo.xjxx.app.user.userinfo;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.user.di.UserInfoActivityComponent;
import app.user.di.UserInfoModelFactory;
import app.user.di.UserInfoModule;
import app.user.di.UserInfoPresenterFactory;
import app.user.di.UserInfoProvideModelFactory;
import app.user.di.UserInfoProvideViewFactory;
import app.user.di.UserInfoService;
import app.user.di.UserInfoView;

import xe.h_2;

/**
 * Wires UserInfoActivity: the constructor builds the provider chain once, and inject hands the
 * presenter to each activity passed in.
 */
public final class UserInfoComponent implements UserInfoActivityComponent {
  private ResourceProvider resourceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private mg.a_2<UserInfoModel> userInfoModelProvider;

  private mg.a_2<UserInfoService> modelProvider;

  private mg.a_2<UserInfoView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private mg.a_2<UserInfoPresenter> presenterProvider;

  /**
   * Only the presenter is set on the activity here.
   */
  private UserInfoActivity injectActivity(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private UserInfoComponent(UserInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static UserInfoComponentBuilder builder() {
    return new UserInfoComponentBuilder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it (model from resource, Gson
   * and application; presenter from model, view and error handler). A provider must be assigned
   * before it is passed on.
   */
  private void initialize(final UserInfoComponentBuilder builder) {
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.userInfoModelProvider =
        lg.a_2.b(
            UserInfoModelFactory.create(
                resourceProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        lg.a_2.b(
            UserInfoProvideModelFactory.create(builder.appModule, userInfoModelProvider));
    this.viewProvider =
        lg.a_2.b(
            UserInfoProvideViewFactory.create(builder.appModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        lg.a_2.b(
            UserInfoPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each adapter reads from the application component when get() is called, not when it is
   * constructed.
   */
  private static class ResourceProvider implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    ResourceProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      return lg.d_2.b(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements mg.a_2<Gson> {
    private final ve.a_2 appComponent;

    GsonProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return lg.d_2.b(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements mg.a_2<Application> {
    private final ve.a_2 appComponent;

    ApplicationProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return lg.d_2.b(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    RxErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return lg.d_2.b(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class UserInfoComponentBuilder {
    private UserInfoModule appModule;

    private ve.a_2 appComponent;

    private UserInfoComponentBuilder() {}

    /**
     * Both appModule and appComponent are required; build fails with IllegalStateException naming
     * the missing one.
     */
    public UserInfoActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new UserInfoComponent(this);
    }

    public UserInfoComponentBuilder appModule(UserInfoModule appModule) {
      this.appModule = lg.d_2.a(appModule);
      return this;
    }

    public UserInfoComponentBuilder appComponent(ve.a_2 appComponent) {
      this.appComponent = lg.d_2.a(appComponent);
      return this;
    }
  }
}

/*
 * Wires the user-info screen's object graph. The builder collects a UserInfoModule and an
 * AppComponent, and initialize turns them into a chain of providers. inject then hands the
 * presenter from that chain to a UserInfoActivity. Four nested adapters expose AppComponent
 * accessors as Provider instances, and each rejects a null result. The model, service, view and
 * presenter providers are wrapped in DoubleCheck, so each of those objects is created once per
 * component and then reused. The private constructor runs initialize before any inject call can
 * happen.
 */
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

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

public final class UserInfoComponent implements UserInfoActivityComponent {
  private ResourceProvider resourceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<UserInfoModel> userInfoModelProvider;

  private Provider<UserInfoService> modelProvider;

  private Provider<UserInfoView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<UserInfoPresenter> presenterProvider;

  /**
   * The presenter comes from a memoized provider, so every activity injected by one component
   * instance receives the same presenter object.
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
   * Order matters because each provider is built only from providers assigned on earlier lines.
   * modelProvider needs userInfoModelProvider, and presenterProvider needs the model, view and
   * error-handler providers, so moving a line above its inputs would pass a null provider.
   */
  private void initialize(final UserInfoComponentBuilder builder) {
    this.resourceProvider = new ResourceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a per-component single instance, even though the three
    // AppComponent adapters feeding it fetch afresh on every get().
    this.userInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModelFactory.create(
                resourceProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            UserInfoProvideModelFactory.create(builder.appModule, userInfoModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            UserInfoProvideViewFactory.create(builder.appModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            UserInfoPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectActivity(activity);
  }

  /**
   * Despite its name, it supplies the IRepositoryManager from the AppComponent. It looks the value
   * up on each get() without caching, and a null lookup throws a NullPointerException carrying the
   * given message.
   */
  private static class ResourceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ResourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ResourceProvider, applied to the AppComponent's Gson instance.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ResourceProvider, applied to the AppComponent's Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ResourceProvider, applied to the AppComponent's RxErrorHandler, which feeds
   * the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at once, and build throws IllegalStateException if either input was never
   * set. Since the component constructor is private and only build calls it, no component exists
   * without both dependencies.
   */
  public static final class UserInfoComponentBuilder {
    private UserInfoModule appModule;

    private AppComponent appComponent;

    private UserInfoComponentBuilder() {}

    public UserInfoActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component is returned as the interface type, so callers only see inject.
      return new UserInfoComponent(this);
    }

    public UserInfoComponentBuilder appModule(UserInfoModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public UserInfoComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

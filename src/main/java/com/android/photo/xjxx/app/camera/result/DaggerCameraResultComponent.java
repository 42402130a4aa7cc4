/*
 * Builds the object graph that gives a CameraResultActivity its presenter. The Builder collects a
 * CameraResultModule and an AppComponent, and build refuses to finish until both are set.
 * initialize then wires the providers in dependency order: two adapters read the
 * IRepositoryManager and the RxErrorHandler from the AppComponent, the model is built from the
 * repository manager, and the module turns that model into a CameraResultRepository and supplies a
 * CameraResultView. The presenter is built from those three, and inject writes it into the
 * activity's presenter field.
 */
package com.android.photo.xjxx.app.camera.result;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.di.component.AppComponent;

import cameraresult.CameraResultInjector;
import cameraresult.CameraResultModelFactory;
import cameraresult.CameraResultModule;
import cameraresult.CameraResultModuleProvideModelFactory;
import cameraresult.CameraResultModuleProvideViewFactory;
import cameraresult.CameraResultPresenterFactory;
import cameraresult.CameraResultRepository;
import cameraresult.CameraResultView;

public final class DaggerCameraResultComponent implements CameraResultInjector {

  /**
   * Reads the repository manager from the AppComponent on every get; caching is left to the
   * DoubleCheck wrapper around the model.
   */
  private HttpClientProvider httpClientProvider;

  private Provider<CameraResultModel> modelProvider;

  private Provider<CameraResultRepository> viewProvider;

  private Provider<CameraResultView> repositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CameraResultPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment consumes providers assigned above it, so reordering them would hand a null
   * provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.httpClientProvider = new HttpClientProvider(builder.appComponent);
    // DoubleCheck makes each wrapped provider create its value once per component and return that
    // same instance afterwards.
    this.modelProvider =
        DoubleCheck.provider(CameraResultModelFactory.create(httpClientProvider));
    this.viewProvider =
        DoubleCheck.provider(
            CameraResultModuleProvideModelFactory.create(builder.cameraResultModule, modelProvider));

    this.repositoryProvider =
        DoubleCheck.provider(
            CameraResultModuleProvideViewFactory.create(builder.cameraResultModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Because this is cached, every activity injected through one component instance receives the
    // same presenter.
    this.presenterProvider =
        DoubleCheck
            .provider(CameraResultPresenterFactory.create(viewProvider, repositoryProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(CameraResultActivity activity) {
    injectActivity(activity);
  }

  private CameraResultActivity injectActivity(CameraResultActivity instance) {
    BaseActivity_MembersInjector
        .injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private DaggerCameraResultComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {

    private CameraResultModule cameraResultModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing dependency fails here with the type's name, not later inside a factory.
     */
    public CameraResultInjector build() {
      if (cameraResultModule == null) {
        throw new IllegalStateException(CameraResultModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraResultComponent(this);
    }

    public Builder cameraResultModule(CameraResultModule cameraResultModule) {
      // checkNotNull rejects null at the setter, so build's null checks only catch setters that
      // were never called.
      this.cameraResultModule = Preconditions.checkNotNull(cameraResultModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class HttpClientProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    HttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // This throws on the first get, which happens while the model is first created during
      // inject, if the AppComponent has no repository manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

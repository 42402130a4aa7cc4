/*
 * Builds the object graph for the camera main screen and injects its presenter into
 * CameraMainActivity. The Builder takes a CameraMainModule and the app-wide AppComponent, and
 * build refuses to proceed without both. The constructor then wires providers in dependency order:
 * repository manager, model, model interface, view, error handler, presenter. Providers wrapped in
 * DoubleCheck create their object once and return it afterwards, so one component instance holds
 * one model, one view and one presenter.
 */
package com.android.photo.xjxx.app.camera.main;

import camera.main.di.CameraMainApi;
import camera.main.di.CameraMainApiProvider;
import camera.main.di.CameraMainInjector;
import camera.main.di.CameraMainModelFactory;
import camera.main.di.CameraMainModule;
import camera.main.di.CameraMainPresenterFactory;
import camera.main.di.CameraMainView;
import camera.main.di.CameraMainViewProvider;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerCameraMainComponent implements CameraMainInjector {

  /**
   * Yields the app's repository manager on each get without caching, and the model factory reads
   * from it.
   */
  private RepositoryManagerProvider cameraMainModelProvider;
  private Provider<CameraMainModel> modelProvider;

  private Provider<CameraMainApi> contractProvider;

  private Provider<CameraMainView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CameraMainPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {


    // Order matters here. Each provider is passed by value into the next one, so it must already
    // exist when that one is built, which puts the presenter provider last.
    this.cameraMainModelProvider = new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(CameraMainModelFactory.create(cameraMainModelProvider));

    this.contractProvider =
        DoubleCheck.provider(
            CameraMainApiProvider.create(builder.cameraMainModule, this.modelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            CameraMainViewProvider.create(builder.cameraMainModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Combines the model interface, view and error handler providers. Because of the DoubleCheck
    // wrapper, the first get fixes one presenter for this component.
    this.presenterProvider =
        DoubleCheck.provider(
            CameraMainPresenterFactory.create(
                this.contractProvider, this.viewProvider, rxErrorHandlerProvider));
  }

  
  private CameraMainActivity injectMembers(CameraMainActivity instance) {
    // Every inject call receives the same memoized presenter. Injecting two activities with one
    // component would therefore make them share it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }


  @Override
  public void inject(CameraMainActivity activity) {
    injectMembers(activity);
  }

  private DaggerCameraMainComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CameraMainModule cameraMainModule;
    private AppComponent appComponent;


    private Builder() {
    }

    public Builder cameraMainModule(CameraMainModule cameraMainModule) {
      // checkNotNull throws NullPointerException on null, so a set module is never null.
      this.cameraMainModule = Preconditions.checkNotNull(cameraMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CameraMainInjector build() {
      // Both inputs are mandatory. A missing one fails here with an IllegalStateException naming
      // its class, rather than later during injection.
      if (cameraMainModule == null) {
        throw new IllegalStateException(CameraMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraMainComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from AppComponent into an immediate exception at the point of use.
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

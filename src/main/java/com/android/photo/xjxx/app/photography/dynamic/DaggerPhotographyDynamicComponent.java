package com.android.photo.xjxx.app.photography.dynamic;

import app.photography.di.PhotographyDynamicActivityComponent;
import app.photography.di.PhotographyDynamicModelFactory;
import app.photography.di.PhotographyDynamicModule;
import app.photography.di.PhotographyDynamicPresenterFactory;
import app.photography.di.PhotographyDynamicProvideModelFactory;
import app.photography.di.PhotographyDynamicProvideViewFactory;
import app.photography.di.PhotographyDynamicService;
import app.photography.di.PhotographyDynamicView;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the model, view and presenter for PhotographyDynamicActivity. It can only be created
 * through Builder, which requires both dynamicModule and appComponent.
 */
public final class DaggerPhotographyDynamicComponent implements PhotographyDynamicActivityComponent {
  private mg.a_2<PhotographyDynamicModel> photographyDynamicModelProvider;

  private mg.a_2<PhotographyDynamicService> modelProvider;

  private mg.a_2<PhotographyDynamicView> viewProvider;

  private RxErrorHandlerFactory rxErrorHandlerProvider;

  private mg.a_2<PhotographyDynamicPresenter> presenterProvider;

  private RepositoryManagerFactory repositoryManagerFactory;

  private DaggerPhotographyDynamicComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. modelProvider wraps photographyDynamicModelProvider, and
   * presenterProvider reads modelProvider, viewProvider and rxErrorHandlerProvider, so each must
   * already be set before it is used.
   */
  private void initialize(final Builder builder) {

    this.photographyDynamicModelProvider =
        lg.a_2.b(
            PhotographyDynamicModelFactory.create(
                repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent)));
    this.modelProvider =
        lg.a_2.b(
            PhotographyDynamicProvideModelFactory.create(
                builder.dynamicModule, photographyDynamicModelProvider));
    this.viewProvider =
        lg.a_2.b(PhotographyDynamicProvideViewFactory.create(builder.dynamicModule));
    // Not wrapped in lg.a_2.b, so every get() calls appComponent.e() again.
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    this.presenterProvider =
        lg.a_2.b(
            PhotographyDynamicPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private PhotographyDynamicActivity injectActivity(PhotographyDynamicActivity instance) {
    com.jess.arms.base.a_2.a(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PhotographyDynamicActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private PhotographyDynamicModule dynamicModule;

    private ve.a_2 appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever of the two required inputs is still
     * unset.
     */
    public PhotographyDynamicActivityComponent build() {
      if (dynamicModule == null) {
        throw new IllegalStateException(
            PhotographyDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotographyDynamicComponent(this);
    }

    public Builder dynamicModule(PhotographyDynamicModule dynamicModule) {
      this.dynamicModule = d_2.a(dynamicModule);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }
  }

  /**
   * Holds only appComponent and reads the handler from it on each get(), with no caching here.
   */
  private static class RxErrorHandlerFactory implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    RxErrorHandlerFactory(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like RxErrorHandlerFactory, this reads appComponent.g() on every get() instead of storing the
   * result.
   */
  private static class RepositoryManagerFactory implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    RepositoryManagerFactory(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      return d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

package com.android.photo.xjxx.app.rap;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.rap.di.RapProduceDataSource;
import app.rap.di.RapProduceInjector;
import app.rap.di.RapProduceModelFactory;
import app.rap.di.RapProduceModule;
import app.rap.di.RapProduceModuleProvideDataSourceFactory;
import app.rap.di.RapProduceModuleProvideViewFactory;
import app.rap.di.RapProducePresenterFactory;
import app.rap.di.RapProduceView;

import xe.h_2;

/**
 * Dagger component that injects RapProduceActivity.
 */
public final class HugMakeComponent implements RapProduceInjector {
  /**
   * Each provider field is set once in initialize and never reassigned.
   */
  private mg.a_2<RapProduceModel> modelProvider;

  private mg.a_2<RapProduceDataSource> dataSourceProvider;

  private mg.a_2<RapProduceView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<RapProducePresenter> presenterProvider;

  private HugMakeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The order matters. dataSourceProvider needs modelProvider, and presenterProvider needs the
   * data source, view and error-handler providers, so it is built last.
   */
  private void initialize(final Builder builder) {
    // repositoryManagerProvider is assigned inline, inside the factory argument.
    this.modelProvider =
        lg.a_2.b(
            RapProduceModelFactory.create(
                (repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent))));
    this.dataSourceProvider =
        lg.a_2.b(
            RapProduceModuleProvideDataSourceFactory.create(builder.module, modelProvider));
    this.viewProvider =
        lg.a_2.b(RapProduceModuleProvideViewFactory.create(builder.module));
    // Passed to the presenter factory as is, without the lg.a_2.b wrapping the other providers
    // get.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        lg.a_2.b(
            RapProducePresenterFactory.create(
                dataSourceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Calls presenterProvider.get() on every injection.
   */
  private RapProduceActivity injectActivity(RapProduceActivity instance) {
    com.jess.arms.base.a_2.a(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RapProduceActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private RapProduceModule module;

    private ve.a_2 appComponent;

    private Builder() {}

    public Builder module(RapProduceModule module) {
      this.module = d_2.a(module);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }

    /**
     * Both module and appComponent are required. A missing one throws IllegalStateException naming
     * its type.
     */
    public RapProduceInjector build() {
      if (module == null) {
        throw new IllegalStateException(RapProduceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new HugMakeComponent(this);
    }
  }

  /**
   * Reads appComponent.g() on every get. The message passed to d_2.b states that a null result is
   * not allowed.
   */
  private static class RepositoryManagerProvider implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    RepositoryManagerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      return d_2.b(
          appComponent.g(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.e() on every get, with the same non-null message.
   */
  private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    ErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.b(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

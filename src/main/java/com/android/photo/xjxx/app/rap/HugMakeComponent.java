/*
 * Builds the object graph for RapProduceActivity. The Builder requires a RapProduceModule and an
 * AppComponent, and the private constructor wires all providers once in initialize. inject then
 * hands the activity its presenter. Data flows from the AppComponent's repository manager into the
 * model, from the model and module into the data source, and from the data source, view and error
 * handler into the presenter. Every provider except the two AppComponent adapters is wrapped in
 * DoubleCheck, so each of those objects is created at most once per component instance.
 */
package com.android.photo.xjxx.app.rap;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.rap.di.RapProduceDataSource;
import app.rap.di.RapProduceInjector;
import app.rap.di.RapProduceModelFactory;
import app.rap.di.RapProduceModule;
import app.rap.di.RapProduceModuleProvideDataSourceFactory;
import app.rap.di.RapProduceModuleProvideViewFactory;
import app.rap.di.RapProducePresenterFactory;
import app.rap.di.RapProduceView;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * Dagger component that injects RapProduceActivity.
 */
public final class HugMakeComponent implements RapProduceInjector {
  private Provider<RapProduceModel> modelProvider;

  private Provider<RapProduceDataSource> dataSourceProvider;

  private Provider<RapProduceView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<RapProducePresenter> presenterProvider;

  private HugMakeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built after the providers it feeds on. modelProvider must
   * exist before dataSourceProvider, and dataSourceProvider and viewProvider must exist before
   * presenterProvider, or the factories would receive null fields.
   */
  private void initialize(final Builder builder) {
    // repositoryManagerProvider is assigned inside the argument expression, so the field is set as
    // a side effect of building the model provider.
    this.modelProvider =
        DoubleCheck.provider(
            RapProduceModelFactory.create(
                (repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent))));
    this.dataSourceProvider =
        DoubleCheck.provider(
            RapProduceModuleProvideDataSourceFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(RapProduceModuleProvideViewFactory.create(builder.module));
    // Passed to the presenter factory as is, without the DoubleCheck.provider wrapping the other providers
    // get.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            RapProducePresenterFactory.create(
                dataSourceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * presenterProvider is DoubleCheck-wrapped, so every activity injected through one component
   * instance receives the same presenter object.
   */
  private RapProduceActivity injectActivity(RapProduceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RapProduceActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private RapProduceModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(RapProduceModule module) {
      // Rejects null at once, so the null check in build only catches a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are optional to call, so a missing dependency is reported here with its class
     * name instead of surfacing later as a null inside initialize.
     */
    public RapProduceInjector build() {
      if (module == null) {
        throw new IllegalStateException(RapProduceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HugMakeComponent(this);
    }
  }

  /**
   * Reads appComponent.repositoryManager() on every get. The message passed to Preconditions.checkNotNull states that a null result is
   * not allowed.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.rxErrorHandler() on every get, with the same non-null message.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

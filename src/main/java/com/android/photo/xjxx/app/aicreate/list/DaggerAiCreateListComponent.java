package com.android.photo.xjxx.app.aicreate.list;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.AiCreateListBindingModule_ProvideModelBindingFactory;
import contract.AiCreateListModelModule_ProvideModelFactory;
import contract.AiCreateListModule;
import contract.AiCreateListPresenterModule_ProvidePresenterFactory;
import contract.AiCreateListViewModule_ProvideViewFactory;
import contract.HugMakeComponent;
import contract.PayRingService;
import contract.RapProducePresenterInjector;

/**
 * Builds the fragment's presenter graph from the app component and AiCreateListModule; instances
 * are created only through Builder.
 */
public final class DaggerAiCreateListComponent implements HugMakeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private mg.a_2<AiCreateListModel> modelImplProvider;

  private mg.a_2<PayRingService> modelProvider;

  private mg.a_2<RapProducePresenterInjector> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<AiCreateListPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created after the providers it takes.
   */
  private void initialize(final Builder builder) {
    // This provider and errorHandlerProvider are not passed through lg.a_2.b, so they ask
    // appComponent on every get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelImplProvider = lg.a_2.b(AiCreateListModelModule_ProvideModelFactory.create(repositoryManagerProvider));
    this.modelProvider = lg.a_2.b(AiCreateListBindingModule_ProvideModelBindingFactory.create(builder.module, modelImplProvider));
    this.viewProvider = lg.a_2.b(AiCreateListViewModule_ProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = lg.a_2.b(AiCreateListPresenterModule_ProvidePresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(AiCreateListFragment fragment) {
    injectAiCreateListFragment(fragment);
  }

  /**
   * Every inject call assigns presenterProvider.get() to the fragment.
   */
  private AiCreateListFragment injectAiCreateListFragment(AiCreateListFragment instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AiCreateListModule module;

    private ve.a_2 appComponent;

    private Builder() {
    }

    public Builder module(AiCreateListModule module) {
      this.module = d_2.a(module);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }

    /**
     * Both module and appComponent are required; a missing one throws IllegalStateException naming
     * its type.
     */
    public HugMakeComponent build() {
      if (module == null) {
        throw new IllegalStateException(AiCreateListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAiCreateListComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements mg.a_2<xe.h_2> {
    private final ve.a_2 appComponent;

    RepositoryManagerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public xe.h_2 get() {
      // appComponent.g() must not return null here.
      return d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    ErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private DaggerAiCreateListComponent(Builder builder) {
    initialize(builder);
  }
}

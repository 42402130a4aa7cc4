/*
 * Builds the object graph for the style-list screen and injects the presenter into the fragment.
 * The builder needs an AiCreateListModule, which supplies the view and the model binding, and the
 * app-wide AppComponent, which supplies the repository manager and the RxErrorHandler. initialize
 * wires the providers in dependency order: repository manager, model, model interface, view, error
 * handler, then the presenter made from model, view and error handler. The DoubleCheck-wrapped
 * providers create their object once per component, so repeated injects through one component
 * share one presenter.
 */
package com.android.photo.xjxx.app.aicreate.list;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.AiCreateListBindingModule_ProvideModelBindingFactory;
import contract.AiCreateListModelModule_ProvideModelFactory;
import contract.AiCreateListModule;
import contract.AiCreateListPresenterModule_ProvidePresenterFactory;
import contract.AiCreateListViewModule_ProvideViewFactory;
import contract.HugMakeComponent;
import contract.PayRingService;
import contract.RapProducePresenterInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class DaggerAiCreateListComponent implements HugMakeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AiCreateListModel> modelImplProvider;

  private Provider<PayRingService> modelProvider;

  private Provider<RapProducePresenterInjector> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<AiCreateListPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider and errorHandlerProvider are not passed through DoubleCheck.provider, so they ask
    // appComponent on every get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Each provider must be assigned before the ones that take it, because the factories receive
    // the field's current value; moving a line up would hand them null.
    this.modelImplProvider = DoubleCheck.provider(AiCreateListModelModule_ProvideModelFactory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(AiCreateListBindingModule_ProvideModelBindingFactory.create(builder.module, modelImplProvider));
    this.viewProvider = DoubleCheck.provider(AiCreateListViewModule_ProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AiCreateListPresenterModule_ProvidePresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(AiCreateListFragment fragment) {
    injectAiCreateListFragment(fragment);
  }

  private AiCreateListFragment injectAiCreateListFragment(AiCreateListFragment instance) {
    // The presenter is the only member injected, written into the fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AiCreateListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(AiCreateListModule module) {
      // A null argument fails here through checkNotNull rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must be called first, or build throws IllegalStateException naming the part
     * that is missing.
     */
    public HugMakeComponent build() {
      if (module == null) {
        throw new IllegalStateException(AiCreateListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAiCreateListComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // appComponent.repositoryManager() must not return null here.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the error handler from the app component on every get and rejects a null result.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Construction goes only through Builder.build, which has already checked both inputs.
   */
  private DaggerAiCreateListComponent(Builder builder) {
    initialize(builder);
  }
}

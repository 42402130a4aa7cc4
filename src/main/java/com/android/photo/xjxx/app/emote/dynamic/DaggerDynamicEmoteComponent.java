/*
 * Builds the dependency graph for the dynamic-emote screen. The Builder collects a
 * DynamicEmoteModule and an AppComponent, and build() refuses to continue if either is missing.
 * initialize then chains providers in order: the repository manager feeds the model, the module
 * turns the model and the view into their contract types, and those plus the error handler feed
 * the presenter. inject() places the presenter into a DynamicEmoteActivity. Because of the
 * DoubleCheck wrappers, each graph instance hands out the same model, view contract and presenter
 * on every request.
 */
package com.android.photo.xjxx.app.emote.dynamic;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.DynamicEmoteComponent;
import contract.DynamicEmoteModelContract;
import contract.DynamicEmoteModule;
import contract.DynamicEmoteModelFactory;
import contract.DynamicEmoteModule_ProvideModelFactory;
import contract.DynamicEmoteModule_ProvideViewFactory;
import contract.DynamicEmotePresenter_Factory;
import contract.DynamicEmoteViewContract;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerDynamicEmoteComponent implements DynamicEmoteComponent {
  private Provider<DynamicEmoteModel> modelProvider;

  private Provider<DynamicEmoteModelContract> modelContractProvider;

  private Provider<DynamicEmoteViewContract> viewContractProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<DynamicEmotePresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private, so the only way to get an instance is through Builder.build(), after both required
   * inputs have been checked.
   */
  private DaggerDynamicEmoteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each provider has to exist before the line that passes it to a factory. If these lines were
    // reordered, a factory would be created with a still-null field.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes the result, so the first get() builds the model and every later get()
    // returns that same object.
    this.modelProvider = DoubleCheck.provider(DynamicEmoteModelFactory.create(repositoryManagerProvider));
    this.modelContractProvider = DoubleCheck.provider(DynamicEmoteModule_ProvideModelFactory.create(builder.dynamicEmoteModule, modelProvider));
    // The view contract comes only from the module, and DoubleCheck caches it, so the presenter
    // always receives the same view object.
    this.viewContractProvider = DoubleCheck.provider(DynamicEmoteModule_ProvideViewFactory.create(builder.dynamicEmoteModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter factory receives the cached model and view contracts plus the uncached
    // error-handler provider, and the presenter itself is cached. Repeated inject() calls on one
    // component therefore share a single presenter.
    this.presenterProvider = DoubleCheck.provider(DynamicEmotePresenter_Factory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
  }

  private DynamicEmoteActivity injectActivity(DynamicEmoteActivity instance) {
    // presenterProvider.get() returns the memoized presenter, which is then written into the
    // activity's mPresenter field through BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DynamicEmoteActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private DynamicEmoteModule dynamicEmoteModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setDynamicEmoteModule(DynamicEmoteModule dynamicEmoteModule) {
      // checkNotNull fails immediately when given null, so a null module is caught here instead of
      // later during build().
      this.dynamicEmoteModule = Preconditions.checkNotNull(dynamicEmoteModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DynamicEmoteComponent build() {
      // Both setters are optional to call, so build() is the point that enforces that both inputs
      // are present. Either missing one raises IllegalStateException with the type's canonical
      // name in the message.
      if (dynamicEmoteModule == null) {
        throw new IllegalStateException(DynamicEmoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicEmoteComponent(this);
    }
  }

  /**
   * No caching in this class: each get() calls appComponent.repositoryManager() again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from appComponent into an immediate failure with this message, instead of
      // passing null on to the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way as RepositoryManagerProvider: nothing is cached, and every get() asks
   * appComponent for the handler again, with a null check.
   */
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

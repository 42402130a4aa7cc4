/*
 * Wires the ability-list screen for dependency injection. A Builder collects the module and the
 * app-wide component, the constructor builds a chain of providers, and inject hands the fragment
 * its presenter. The chain runs from the repository manager to the model and then the model
 * contract; the view contract and the error handler also feed the presenter factory. Providers
 * wrapped by DoubleCheck keep the first object they create, so repeated injections from one
 * component share one presenter, model and view.
 */
package com.android.photo.xjxx.app.abilitylist.list;

import ability.AbilityListInjector;
import ability.AbilityListModelContract;
import ability.AbilityListModule;
import ability.AbilityListModule_ProvideModelFactory;
import ability.AbilityListModule_ProvideViewFactory;
import ability.AbilityListModel_Factory;
import ability.AbilityListPresenter_Factory;
import ability.AbilityListViewContract;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbilityListComponent implements AbilityListInjector {
  /**
   * Adapter that reads the repository manager from the app component; the model factory receives
   * it.
   */
  private RepositoryManagerProvider errorHandlerInjector;

  private Provider<AbilityListModel> modelProvider;

  private Provider<AbilityListModelContract> modelContractProvider;

  private Provider<AbilityListViewContract> viewProvider;

  /**
   * Not wrapped in DoubleCheck, so each get asks the app component again for its error handler.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<AbilityListPresenter> presenterProvider;

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is handed providers built on earlier lines, and a provider used
   * before its line runs would still be null.
   */
  private void initialize(final Builder builder) {
    this.modelProvider = DoubleCheck.provider(AbilityListModel_Factory.create(this.errorHandlerInjector = new RepositoryManagerProvider(builder.appComponent)));
    this.modelContractProvider = DoubleCheck.provider(AbilityListModule_ProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(AbilityListModule_ProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(AbilityListPresenter_Factory.create(modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(AbilityListFragment AbilityListFragment) {
    injectAbilityListFragment(AbilityListFragment);
  }

  /**
   * Because presenterProvider is DoubleCheck-wrapped, injecting a second fragment from the same
   * component gives it the same presenter object.
   */
  private AbilityListFragment injectAbilityListFragment(AbilityListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private AbilityListComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AbilityListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder abilityListModule(AbilityListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters already reject null through checkNotNull, so these checks catch a setter that
     * was never called and name the missing dependency.
     */
    public AbilityListInjector build() {
      if (module == null) {
        throw new IllegalStateException(AbilityListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AbilityListComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from the app component becomes a NullPointerException here instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

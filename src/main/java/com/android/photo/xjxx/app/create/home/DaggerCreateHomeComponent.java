/*
 * Builds the object graph that gives CreateHomeFragment its presenter. Builder needs a
 * CreateHomeModule and an AppComponent before build() will succeed. initialize wires the providers
 * in order: the repository manager from the app component feeds CreateHomeModel, the module adapts
 * it to HomeAbilityModel and supplies the HomeAbilityView, and those go with the app's
 * RxErrorHandler into the presenter factory. The DoubleCheck wrappers make each wrapped provider
 * create its object once per component. injectFragment only sets the fragment's mPresenter.
 */
package com.android.photo.xjxx.app.create.home;

import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import createhome.CreateHomeModelFactory;
import createhome.CreateHomeModule;
import createhome.CreateHomePresenterFactory;
import createhome.HomeAbilityModel;
import createhome.HomeAbilityView;
import createhome.HomeFragmentInjector;
import createhome.HomeModelProviderFactory;
import createhome.HomeViewProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCreateHomeComponent implements HomeFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Memoized concrete model; createHomeModelFactory adapts it to the HomeAbilityModel interface
   * that the presenter takes.
   */
  private Provider<CreateHomeModel> createHomeModelProvider;

  private Provider<HomeAbilityModel> createHomeModelFactory;

  private Provider<HomeAbilityView> createHomeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CreateHomePresenter> createHomePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must come first, because the next line passes createHomeModelProvider to its factory; the
    // repository manager provider is assigned inline here.
    this.createHomeModelProvider = DoubleCheck.provider(CreateHomeModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(Builder.getAppComponent(builder))));
    this.createHomeModelFactory = DoubleCheck.provider(HomeModelProviderFactory.create(Builder.getCreateHomeModule(builder), createHomeModelProvider));
    this.createHomeViewProvider = DoubleCheck.provider(HomeViewProviderFactory.create(Builder.getCreateHomeModule(builder)));
    // Left unwrapped, so the handler is read from the app component on each get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.getAppComponent(builder));
    this.createHomePresenterProvider = DoubleCheck.provider(CreateHomePresenterFactory.create(createHomeModelFactory, createHomeViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Through the DoubleCheck presenter provider, every fragment injected by the same component
   * receives the same presenter.
   */
  private CreateHomeFragment injectFragment2(CreateHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, this.createHomePresenterProvider.get());
    return instance;
  }

  @Override
  public void injectFragment(CreateHomeFragment fragment) {
    injectFragment2(fragment);
  }

  private DaggerCreateHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CreateHomeModule createHomeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    static CreateHomeModule getCreateHomeModule(Builder builder) {
      return builder.createHomeModule;
    }

    /**
     * A null argument throws NullPointerException at once instead of failing later in build().
     */
    public Builder createHomeModule(CreateHomeModule createHomeModule) {
      this.createHomeModule = Preconditions.checkNotNull(createHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * app component.
     */
    public HomeFragmentInjector build() {
      if (createHomeModule == null) {
        throw new IllegalStateException(CreateHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateHomeComponent(this);
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to Provider and throws NullPointerException if the app
   * component returns null.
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

  /**
   * Same adapter for repositoryManager(), read on every get() without caching.
   */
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

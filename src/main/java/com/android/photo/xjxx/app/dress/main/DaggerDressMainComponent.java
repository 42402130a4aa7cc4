/*
 * Builds the graph that gives a DressMainActivity its presenter. Builder collects a
 * DressMainModule and an AppComponent, and build() refuses to continue if either is missing. The
 * private constructor then runs initialize once to wire the providers: the model from the
 * repository manager, the model contract from the module and model, the view contract from the
 * module, and the presenter from both contracts plus the error handler. inject fills the
 * activity's presenter field from the cached presenter provider.
 */
package com.android.photo.xjxx.app.dress.main;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dressmain.DressMainInjector;
import dressmain.DressMainModelContract;
import dressmain.DressMainModule;
import dressmain.DressMainModuleModelFactory;
import dressmain.DressMainModuleViewFactory;
import dressmain.DressMainPresenterFactory;
import dressmain.DressMainViewContract;
import dressmain.DressMainModelFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerDressMainComponent implements DressMainInjector {
  private Provider<DressMainModel> prineLorModelProvider;

  private Provider<DressMainModelContract> prineLorRepositoryProvider;

  private Provider<DressMainViewContract> prineLorServiceProvider;

  private PresenterDependencyProvider presenterInjector;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<DressMainPresenter> prineLorPresenterProvider;

  private DaggerDressMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before any factory that takes it as an argument.
   * The DoubleCheck wrappers cache the first value they produce, so one component yields one
   * model, one of each contract and one presenter.
   */
  private void initialize(final Builder builder) {
    this.presenterInjector = new PresenterDependencyProvider(builder.appComponent);
    this.prineLorModelProvider =
        DoubleCheck.provider(DressMainModelFactory.create(presenterInjector));
    this.prineLorRepositoryProvider =
        DoubleCheck.provider(
            DressMainModuleModelFactory.create(builder.repositoryModule, prineLorModelProvider));
    this.prineLorServiceProvider =
        DoubleCheck.provider(DressMainModuleViewFactory.create(builder.repositoryModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.prineLorPresenterProvider =
        DoubleCheck.provider(
            DressMainPresenterFactory.create(
                prineLorRepositoryProvider, prineLorServiceProvider, errorHandlerProvider));
  }

  private DressMainActivity injectPresenter(DressMainActivity instance) {
    // The activity's mPresenter is filled with whatever prineLorPresenterProvider returns.
    BaseActivity_MembersInjector.injectMPresenter(instance, prineLorPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DressMainActivity activity) {
    injectPresenter(activity);
  }

  public static final class Builder {
    private DressMainModule repositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder repositoryModule(DressMainModule repositoryModule) {
      // A null argument throws here at the setter, so build only sees a null field when the setter
      // was never called.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * the module.
     */
    public DressMainInjector build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(DressMainModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerDressMainComponent(this);
    }
  }

  /**
   * Reads appComponent.repositoryManager() on every get(). The result goes through Preconditions.checkNotNull together with a
   * message for a null return.
   */
  private static class PresenterDependencyProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    PresenterDependencyProvider(AppComponent appComponent) {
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
   * Reads appComponent.rxErrorHandler() on every get(), with the same null-return message as
   * PresenterDependencyProvider.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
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

package com.android.photo.xjxx.app.dress.main;

import com.jess.arms.base.BaseActivity_MembersInjector;

import prinelor.PrineLorInjector;
import prinelor.PrineLorModelContract;
import prinelor.PrineLorModule;
import prinelor.PrineLorModuleModelFactory;
import prinelor.PrineLorModuleViewFactory;
import prinelor.PrineLorPresenterFactory;
import prinelor.PrineLorViewContract;
import prinelor.PrineLorModelFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Component that wires PrineLorActivity's presenter. It can be created only through Builder, and
 * each provider is set up once, in initialize.
 */
public final class DaggerPrineLorComponent implements PrineLorInjector {
  private Provider<PrineLorModel> prineLorModelProvider;

  private Provider<PrineLorModelContract> prineLorRepositoryProvider;

  private Provider<PrineLorViewContract> prineLorServiceProvider;

  private PresenterDependencyProvider presenterInjector;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<PrineLorPresenter> prineLorPresenterProvider;

  private DaggerPrineLorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built after the providers it takes. The model provider comes before the
   * repository provider, and both the repository and service providers come before the presenter
   * provider.
   */
  private void initialize(final Builder builder) {
    this.presenterInjector = new PresenterDependencyProvider(builder.appComponent);
    this.prineLorModelProvider =
        DoubleCheck.provider(PrineLorModelFactory.create(presenterInjector));
    this.prineLorRepositoryProvider =
        DoubleCheck.provider(
            PrineLorModuleModelFactory.create(builder.repositoryModule, prineLorModelProvider));
    this.prineLorServiceProvider =
        DoubleCheck.provider(PrineLorModuleViewFactory.create(builder.repositoryModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.prineLorPresenterProvider =
        DoubleCheck.provider(
            PrineLorPresenterFactory.create(
                prineLorRepositoryProvider, prineLorServiceProvider, errorHandlerProvider));
  }

  private PrineLorActivity injectPresenter(PrineLorActivity instance) {
    // The activity's mPresenter is filled with whatever prineLorPresenterProvider returns.
    BaseActivity_MembersInjector.injectMPresenter(instance, prineLorPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PrineLorActivity activity) {
    injectPresenter(activity);
  }

  public static final class Builder {
    private PrineLorModule repositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder repositoryModule(PrineLorModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException that names
     * it, instead of surfacing later during injection.
     */
    public PrineLorInjector build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(PrineLorModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerPrineLorComponent(this);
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

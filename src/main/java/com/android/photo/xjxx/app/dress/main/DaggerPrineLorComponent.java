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

/**
 * Component that wires PrineLorActivity's presenter. It can be created only through Builder, and
 * each provider is set up once, in initialize.
 */
public final class DaggerPrineLorComponent implements PrineLorInjector {
  private mg.a_2<PrineLorModel> prineLorModelProvider;

  private mg.a_2<PrineLorModelContract> prineLorRepositoryProvider;

  private mg.a_2<PrineLorViewContract> prineLorServiceProvider;

  private PresenterDependencyProvider presenterInjector;

  private RxErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<PrineLorPresenter> prineLorPresenterProvider;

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
        lg.a_2.b(PrineLorModelFactory.create(presenterInjector));
    this.prineLorRepositoryProvider =
        lg.a_2.b(
            PrineLorModuleModelFactory.create(builder.repositoryModule, prineLorModelProvider));
    this.prineLorServiceProvider =
        lg.a_2.b(PrineLorModuleViewFactory.create(builder.repositoryModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.prineLorPresenterProvider =
        lg.a_2.b(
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

    private ve.a_2 appComponent;

    private Builder() {}

    public Builder repositoryModule(PrineLorModule repositoryModule) {
      this.repositoryModule = lg.d_2.a(repositoryModule);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = lg.d_2.a(appComponent);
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
        throw new IllegalStateException(ve.a_2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerPrineLorComponent(this);
    }
  }

  /**
   * Reads appComponent.g() on every get(). The result goes through lg.d_2.b together with a
   * message for a null return.
   */
  private static class PresenterDependencyProvider implements mg.a_2<xe.h_2> {
    private final ve.a_2 appComponent;

    PresenterDependencyProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public xe.h_2 get() {
      return lg.d_2.b(
          appComponent.g(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.e() on every get(), with the same null-return message as
   * PresenterDependencyProvider.
   */
  private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    RxErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return lg.d_2.b(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

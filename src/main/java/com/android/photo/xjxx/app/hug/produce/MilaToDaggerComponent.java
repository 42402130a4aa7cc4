package com.android.photo.xjxx.app.hug.produce;

import app.milato.di.MilaToInjector;
import app.milato.di.MilaToModelContract;
import app.milato.di.MilaToModelFactory;
import app.milato.di.MilaToModule;
import app.milato.di.MilaToModule_ProvideModelContractFactory;
import app.milato.di.MilaToModule_ProvideViewFactory;
import app.milato.di.MilaToPresenter_Factory;
import app.milato.di.MilaToViewContract;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the model, view contract, error handler and presenter for MilaToActivity. Instances
 * are made only through Builder.
 */
public final class MilaToDaggerComponent implements MilaToInjector {
  private ServiceProvider serviceProvider;
  private mg.a_2<MilaToModel> modelProvider;
  private mg.a_2<MilaToModelContract> modelContractProvider;
  private mg.a_2<MilaToViewContract> viewInterfaceProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private mg.a_2<MilaToPresenter> presenterProvider;

  private MilaToDaggerComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it. The model contract needs
   * modelProvider, and the presenter needs the model contract, view and error handler providers.
   */
  private void initialize(final Builder builder) {
    this.modelProvider =
        lg.a_2.b(
          MilaToModelFactory.create(
            serviceProvider = new ServiceProvider(builder.appComponent)));
    this.modelContractProvider =
        lg.a_2.b(MilaToModule_ProvideModelContractFactory.create(builder.module, modelProvider));
    this.viewInterfaceProvider =
        lg.a_2.b(MilaToModule_ProvideViewFactory.create(builder.module));
    // The error handler provider is not passed through lg.a_2.b like the others, so every get()
    // asks appComponent again.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        lg.a_2.b(
          MilaToPresenter_Factory.create(modelContractProvider, viewInterfaceProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MilaToActivity activity) {

    injectActivity(activity);
  }

  private MilaToActivity injectActivity(MilaToActivity instance) {
    // The activity's only injection here is the value of presenterProvider.get().
    com.jess.arms.base.a_2.a(instance, presenterProvider.get());

    return instance;
  }

  public static final class Builder {
    private MilaToModule module;

    private ve.a_2 appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set before build(); a missing one throws
     * IllegalStateException naming its type.
     */
    public MilaToInjector build() {
      if (module == null) {
        throw new IllegalStateException(MilaToModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }

      return new MilaToDaggerComponent(this);
    }

    public Builder module(MilaToModule module) {
      this.module = d_2.a(module);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }
  }

  private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    RxErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // This message is reported when appComponent.e() returns null.
      return d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    ServiceProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      // This message is reported when appComponent.g() returns null.
      return d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

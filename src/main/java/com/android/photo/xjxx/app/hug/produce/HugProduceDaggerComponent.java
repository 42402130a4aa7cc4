/*
 * Wires up the hug-produce screen's objects. The builder takes a module and the app-wide
 * component. initialize chains providers from the repository manager through the model and model
 * contract to the presenter, and inject hands the presenter to an activity. Every provider except
 * the error handler one is wrapped in DoubleCheck, so within one component instance the model,
 * contracts and presenter are each created once and then reused across inject calls.
 */
package com.android.photo.xjxx.app.hug.produce;

import app.hugproduce.di.HugProduceInjector;
import app.hugproduce.di.HugProduceModelContract;
import app.hugproduce.di.HugProduceModelFactory;
import app.hugproduce.di.HugProduceModule;
import app.hugproduce.di.HugProduceModule_ProvideModelContractFactory;
import app.hugproduce.di.HugProduceModule_ProvideViewFactory;
import app.hugproduce.di.HugProducePresenter_Factory;
import app.hugproduce.di.HugProduceViewContract;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class HugProduceDaggerComponent implements HugProduceInjector {
  private ServiceProvider serviceProvider;
  private Provider<HugProduceModel> modelProvider;
  private Provider<HugProduceModelContract> modelContractProvider;
  private Provider<HugProduceViewContract> viewInterfaceProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private Provider<HugProducePresenter> presenterProvider;

  private HugProduceDaggerComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Order matters here: each provider is built after the ones it is given, so the model comes
   * first and the presenter last. serviceProvider is assigned inline as the model factory's
   * argument.
   */
  private void initialize(final Builder builder) {
    this.modelProvider =
        DoubleCheck.provider(
          HugProduceModelFactory.create(
            serviceProvider = new ServiceProvider(builder.appComponent)));
    this.modelContractProvider =
        DoubleCheck.provider(HugProduceModule_ProvideModelContractFactory.create(builder.module, modelProvider));
    this.viewInterfaceProvider =
        DoubleCheck.provider(HugProduceModule_ProvideViewFactory.create(builder.module));
    // The error handler provider is not passed through DoubleCheck.provider like the others, so every get()
    // asks appComponent again.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
          HugProducePresenter_Factory.create(modelContractProvider, viewInterfaceProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(HugProduceActivity activity) {

    injectActivity(activity);
  }

  private HugProduceActivity injectActivity(HugProduceActivity instance) {
    // The presenter comes from a DoubleCheck-cached provider, so injecting two activities through
    // the same component gives them the same presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  public static final class Builder {
    private HugProduceModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set before build, or it throws IllegalStateException
     * naming the missing type. Each call makes a new component with its own fresh caches.
     */
    public HugProduceInjector build() {
      if (module == null) {
        throw new IllegalStateException(HugProduceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new HugProduceDaggerComponent(this);
    }

    public Builder module(HugProduceModule module) {
      // Null is rejected here, when the value is set, rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates each get to appComponent.rxErrorHandler(), with the same null check as
   * ServiceProvider.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // This message is reported when appComponent.rxErrorHandler() returns null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands out appComponent.repositoryManager() on each get and throws a NullPointerException with
   * the message below if that is null.
   */
  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // This message is reported when appComponent.repositoryManager() returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

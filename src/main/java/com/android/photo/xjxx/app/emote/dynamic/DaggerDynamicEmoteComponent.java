package com.android.photo.xjxx.app.emote.dynamic;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.DynamicEmoteComponent;
import contract.DynamicEmoteModelContract;
import contract.DynamicEmoteModule;
import contract.DynamicEmoteModelFactory;
import contract.DynamicEmoteModule_ProvideModelFactory;
import contract.DynamicEmoteModule_ProvideViewFactory;
import contract.DynamicEmotePresenter_Factory;
import contract.DynamicEmoteViewContract;

import xe.h_2;

/**
 * Component for the dynamic emote screen. The repository manager and error handler are read from
 * appComponent on every get(); the other providers are built once in initialize.
 */
public final class DaggerDynamicEmoteComponent implements DynamicEmoteComponent {
  private mg.a_2<DynamicEmoteModel> modelProvider;

  private mg.a_2<DynamicEmoteModelContract> modelContractProvider;

  private mg.a_2<DynamicEmoteViewContract> viewContractProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<DynamicEmotePresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerDynamicEmoteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the one that takes it. For example,
   * modelProvider comes before modelContractProvider, and both contract providers and
   * errorHandlerProvider come before presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = lg.a_2.b(DynamicEmoteModelFactory.create(repositoryManagerProvider));
    this.modelContractProvider = lg.a_2.b(DynamicEmoteModule_ProvideModelFactory.create(builder.dynamicEmoteModule, modelProvider));
    this.viewContractProvider = lg.a_2.b(DynamicEmoteModule_ProvideViewFactory.create(builder.dynamicEmoteModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = lg.a_2.b(DynamicEmotePresenter_Factory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
  }

  private DynamicEmoteActivity injectActivity(DynamicEmoteActivity instance) {
    com.jess.arms.base.a_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DynamicEmoteActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private DynamicEmoteModule dynamicEmoteModule;

    private ve.a_2 appComponent;

    private Builder() {
    }

    public Builder setDynamicEmoteModule(DynamicEmoteModule dynamicEmoteModule) {
      this.dynamicEmoteModule = d_2.a(dynamicEmoteModule);
      return this;
    }

    public Builder setAppComponent(ve.a_2 appComponent) {
      this.appComponent = d_2.a(appComponent);
      return this;
    }

    /**
     * Both the module and appComponent must be set. A missing one throws IllegalStateException
     * naming its class here, rather than failing later inside a provider.
     */
    public DynamicEmoteComponent build() {
      if (dynamicEmoteModule == null) {
        throw new IllegalStateException(DynamicEmoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicEmoteComponent(this);
    }
  }

  /**
   * No caching in this class: each get() calls appComponent.g() again.
   */
  private static class RepositoryManagerProvider implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    RepositoryManagerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      return d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    RxErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

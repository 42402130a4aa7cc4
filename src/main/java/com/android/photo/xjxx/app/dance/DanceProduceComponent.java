/*
 * Assembles the dance-produce screen's object graph by hand in Dagger's generated form and injects
 * its presenter into a DanceProduceActivity. A Builder collects a DanceModule and an AppComponent.
 * initialize then chains providers: the app component's repository manager feeds a
 * DanceProduceModel, which flows through viewProvider (typed as IDanceProduceModel) and
 * viewInterfaceProvider, both built from the module. These, together with the app component's
 * RxErrorHandler, produce a DanceProducePresenter. inject reads that presenter and sets it on the
 * activity through BaseActivity_MembersInjector.
 */
package com.android.photo.xjxx.app.dance;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.ActivityModule_ProvideModelFactory;
import di.DanceModule;
import di.IDanceProduceComponent;
import contract.IDanceProduceModel;
import contract.IDanceProduceView;
import di.OssUploader_CreatePresenterFactory;
import di.StoragePath_ProvideModelInterfaceFactory;
import di.ViewModule_ProvideViewFactory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DanceProduceComponent implements IDanceProduceComponent {
  private Provider<DanceProducePresenter> presenterProvider;

  private Provider<DanceProduceModel> modelProvider;

  private Provider<IDanceProduceModel> viewProvider;

  private ClientProvider clientProvider;

  private Provider<IDanceProduceView> viewInterfaceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private DanceProduceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created after every provider passed into it, so moving a
   * line up would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.clientProvider = new ClientProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(ActivityModule_ProvideModelFactory.create(clientProvider));
    this.viewProvider =
        DoubleCheck.provider(
            StoragePath_ProvideModelInterfaceFactory.create(builder.module, modelProvider));
    this.viewInterfaceProvider = DoubleCheck.provider(ViewModule_ProvideViewFactory.create(builder.module));
    // Like clientProvider, this provider is not wrapped in DoubleCheck, so every get asks the app
    // component again. Only the DoubleCheck-wrapped providers hold a single instance for the
    // lifetime of this component.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            OssUploader_CreatePresenterFactory.create(
                viewProvider, viewInterfaceProvider, errorHandlerProvider));
  }

  @Override
  public void inject(DanceProduceActivity activity) {
    injectActivity(activity);
  }

  /**
   * presenterProvider is cached by DoubleCheck, so injecting two activities through one component
   * gives both of them the same presenter instance.
   */
  private DanceProduceActivity injectActivity(DanceProduceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DanceModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException right away on a null argument, so the null checks
      // in build only catch a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(DanceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public IDanceProduceComponent build() {
      if (module == null) {
        throw new IllegalStateException(DanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DanceProduceComponent(this);
    }
  }

  private static class ClientProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException with this message when get
      // runs, not when the component is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

/*
 * Builds the object graph for the magic-clear screen and injects a presenter into
 * MagicClearActivity. The Builder takes a MagicClearModule and the app-wide AppComponent, and
 * build checks that both are present. initialize then wires providers in dependency order: a
 * repository manager from the AppComponent feeds the model, and the module turns the model into
 * the model contract and supplies the view contract. These, plus an error handler from the
 * AppComponent, produce the presenter. The model, contract, view and presenter providers are
 * wrapped in DoubleCheck, so each yields one cached instance for the component's lifetime.
 */
package com.android.photo.xjxx.app.clear;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.magicclear.di.MagicClearInjector;
import app.magicclear.di.MagicClearModelContract;
import app.magicclear.di.MagicClearModelFactory;
import app.magicclear.di.MagicClearModule;
import app.magicclear.di.MagicClearModule_ProvideModelContractFactory;
import app.magicclear.di.MagicClearModule_ProvideViewFactory;
import app.magicclear.di.MagicClearPresenter_Factory;
import app.magicclear.di.MagicClearViewContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagicClearComponentImpl implements MagicClearInjector {
  private RepositoryManagerFactory repositoryManagerFactory;

  private Provider<MagicClearModel> modelProvider;

  private Provider<MagicClearModelContract> contractModelProvider;

  private Provider<MagicClearViewContract> viewProvider;

  private RxErrorHandlerFactory errorHandlerFactory;

  private Provider<MagicClearPresenter> presenterProvider;

  private MagicClearComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers passed into it, because the factories take them
   * as arguments. The two AppComponent adapters are not cached, so each of their get calls asks
   * the AppComponent again.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(MagicClearModelFactory.create(repositoryManagerFactory));
    this.contractModelProvider = DoubleCheck.provider(MagicClearModule_ProvideModelContractFactory.create(builder.braviRixModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(MagicClearModule_ProvideViewFactory.create(builder.braviRixModule));
    this.errorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(MagicClearPresenter_Factory.create(contractModelProvider, viewProvider, errorHandlerFactory));
  }

  @Override
  public void inject(MagicClearActivity activity) {
    injectActivity(activity);
  }

  /**
   * Because presenterProvider is a DoubleCheck, every activity injected from this one component
   * receives the same presenter instance.
   */
  private MagicClearActivity injectActivity(MagicClearActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException carrying this
      // message, rather than passing null on to the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MagicClearModule braviRixModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setMagicClearModule(MagicClearModule braviRixModule) {
      this.braviRixModule = Preconditions.checkNotNull(braviRixModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters reject null at once, and build fails with IllegalStateException naming the
     * missing type if either setter was never called.
     */
    public MagicClearInjector build() {
      if (braviRixModule == null) {
        throw new IllegalStateException(MagicClearModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MagicClearComponentImpl(this);
    }
  }
}

/*
 * Wires the replace-background screen. A builder collects the screen's module and the app-wide
 * component, and initialize chains providers: repository manager to model, module to view, and app
 * component to error handler, all feeding a presenter provider. Every provider except the two
 * app-component adapters is wrapped in DoubleCheck, so one component instance builds at most one
 * model, view and presenter. inject hands that single presenter to the activity, so both builder
 * values must be set before build, and build must come before inject.
 */
package com.android.photo.xjxx.app.background;

import background.inject.ReplaceBackgroundComponent;
import background.inject.ReplaceBackgroundModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerReplaceBackgroundComponent implements ReplaceBackgroundComponent {
  /**
   * Adapter that asks the app component for its repository manager on every get; caching comes
   * only from the model provider layered over it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ReplaceBackgroundModel> modelProvider;

  private Provider<IReplaceBackgroundModel> iModelProvider;

  private Provider<IReplaceBackgroundView> viewProvider;

  /**
   * Despite its name, this field supplies the RxErrorHandler from the app component to the
   * presenter factory.
   */
  private RxErrorHandlerProvider view;

  private Provider<ReplaceBackgroundPresenter> presenterProvider;

  private DaggerReplaceBackgroundComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it reads, because the factories
   * capture the provider objects passed in here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(ReplaceBackgroundModelFactory.create(repositoryManagerProvider));
    this.iModelProvider =
        DoubleCheck.provider(
            ReplaceBackgroundModule_ProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(ReplaceBackgroundModule_ProvideViewFactory.create(builder.module));
    this.view = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(ReplaceBackgroundPresenter_Factory.create(iModelProvider, viewProvider, view));
  }

  /**
   * presenterProvider is cached, so repeated inject calls on different activities of one component
   * give them all the same presenter.
   */
  private ReplaceBackgroundActivity injectReplaceBackgroundActivity(
      ReplaceBackgroundActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ReplaceBackgroundActivity ReplaceBackgroundActivity) {
    injectReplaceBackgroundActivity(ReplaceBackgroundActivity);
  }

  public static final class Builder {
    private ReplaceBackgroundModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(ReplaceBackgroundModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both module and appComponent are required; the setters already refuse null, so these checks
     * only catch a setter that was never called.
     */
    public ReplaceBackgroundComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ReplaceBackgroundModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplaceBackgroundComponent(this);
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

/*
 * Builds the presenter graph for HairProduceActivity from an AppComponent and a HairProduceModule.
 * initialize chains providers from the repository manager to the model, the model API, the view
 * and the presenter, and inject hands the presenter to the activity. The builder must receive both
 * dependencies before build. Every provider except the two AppComponent adapters is wrapped in
 * DoubleCheck, so each of those objects is created at most once per component and reused by every
 * later inject call.
 */
package com.android.photo.xjxx.app.hair;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import hair.HairProduceInjector;
import hair.HairProduceModelApi;
import hair.HairProduceModule;
import hair.HairProduceModule_ProvideApiFactory;
import hair.HairProduceModule_ProvideViewFactory;
import hair.HairProduceModel_Factory;
import hair.HairProducePresenter_Factory;
import hair.HairProduceView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Wires the presenter and its dependencies into {@link HairProduceActivity}. */
public final class HairProduceComponentImpl implements HairProduceInjector {
  private ErrorHandlerProvider errorHandlerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<HairProduceModel> hairProduceModelProvider;

  private Provider<HairProduceModelApi> modelProvider;

  private Provider<HairProduceView> viewProvider;

  private Provider<HairProducePresenter> presenterProvider;

  private HairProduceComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields passed to it, so
   * every dependency provider is assigned before the provider that uses it. Moving
   * errorHandlerProvider below presenterProvider would pass null into the presenter factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // The model is created on the first get and then cached for this component.
    this.hairProduceModelProvider =
        DoubleCheck.provider(HairProduceModel_Factory.create(repositoryManagerProvider));

    this.modelProvider =
        DoubleCheck.provider(
            HairProduceModule_ProvideApiFactory.create(
                builder.hairProduceModule, hairProduceModelProvider));

    this.viewProvider =
        DoubleCheck.provider(HairProduceModule_ProvideViewFactory.create(builder.hairProduceModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            HairProducePresenter_Factory.create(
                modelProvider, viewProvider, errorHandlerProvider));
  }

  private HairProduceActivity injectHairProduceActivity(HairProduceActivity instance) {
    // On the first injection, calling get builds the whole cached chain; later injections receive
    // the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HairProduceActivity hairProduceActivity) {
    injectHairProduceActivity(hairProduceActivity);
  }

  public static final class Builder {
    private HairProduceModule hairProduceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called. A missing one fails here with an IllegalStateException
     * naming the absent type, instead of failing later during injection.
     */
    public HairProduceInjector build() {
      if (hairProduceModule == null) {
        throw new IllegalStateException(
            HairProduceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HairProduceComponentImpl(this);
    }

    public Builder hairProduceModule(HairProduceModule hairProduceModule) {
      // checkNotNull throws NullPointerException on null, so a null field in build can only mean
      // this setter was never called.
      this.hairProduceModule = Preconditions.checkNotNull(hairProduceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: every get asks the AppComponent again, and a null result throws
   * NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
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
   * Same uncached lookup as RepositoryManagerProvider, applied to the shared RxErrorHandler.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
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

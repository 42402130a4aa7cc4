/*
 * Builds the hair-waiting screen's object graph from a HairWaitingModule and an AppComponent, then
 * injects the resulting presenter into HairWaitingActivity. The builder checks both inputs. The
 * private constructor runs initialize once to wire every provider, and inject pulls the presenter
 * through that chain. Providers wrapped in DoubleCheck cache their first result, so one component
 * hands out a single presenter, model and repository. The two AppComponent adapters are not cached
 * and re-read the AppComponent on each get.
 */
package com.android.photo.xjxx.app.hair.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

import app.hair.di.HairWaitingComponent;
import app.hair.di.HairWaitingDataModule_ProvideDataFactory;
import hairwait.HairWaitingView;
import app.hair.di.HairWaitingModelModule_ProvideModelFactory;
import hairwait.HairWaitingModule;
import app.hair.di.HairWaitingPresenterModule_ProvidePresenterFactory;
import hairwait.HairWaitingRepository;
import app.hair.di.HairWaitingViewModule_ProvideViewFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class HairWaitingComponentImpl implements HairWaitingComponent {
  /**
   * Cached provider of the model; its factory pulls an IRepositoryManager from serviceProvider.
   */
  private Provider<HairWaitingModel> modelProvider;

  /**
   * Holds a HairWaitingRepository provider built from the module and modelProvider, and is passed
   * first to the presenter factory.
   */
  private Provider<HairWaitingRepository> viewProvider;

  /**
   * Holds a HairWaitingView provider read from the module, and is passed second to the presenter
   * factory.
   */
  private Provider<HairWaitingView> dataProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<HairWaitingPresenter> presenterProvider;

  private ServiceProvider serviceProvider;

  /**
   * Returns a new {@link HairWaitingComponentBuilder}.
   */
  public static HairWaitingComponentBuilder builder() {
    return new HairWaitingComponentBuilder();
  }

  /**
   * Order matters because each factory's create receives providers assigned earlier:
   * serviceProvider precedes modelProvider, modelProvider precedes viewProvider, and
   * presenterProvider comes last. Reordering would pass a still-null field into a factory.
   */
  private void initialize(final HairWaitingComponentBuilder builder) {
    this.serviceProvider =
        new ServiceProvider(HairWaitingComponentBuilder.getAppComponent(builder));
    this.modelProvider =
        DoubleCheck.provider(HairWaitingModelModule_ProvideModelFactory.create(serviceProvider));
    this.viewProvider =
        DoubleCheck.provider(HairWaitingViewModule_ProvideViewFactory.create(
            HairWaitingComponentBuilder.getModule(builder), modelProvider));
    this.dataProvider =
        DoubleCheck.provider(
            HairWaitingDataModule_ProvideDataFactory.create(
                HairWaitingComponentBuilder.getModule(builder)));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(HairWaitingComponentBuilder.getAppComponent(builder));
    this.presenterProvider =
        DoubleCheck.provider(
            HairWaitingPresenterModule_ProvidePresenterFactory.create(
                viewProvider, dataProvider, rxErrorHandlerProvider));
  }

  /**
   * Sets the activity's mPresenter through BaseActivity_MembersInjector. Because presenterProvider
   * is DoubleCheck-wrapped, activities injected from one component share the same presenter
   * instance.
   */
  private HairWaitingActivity injectHairWaitingActivity(HairWaitingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HairWaitingActivity activity) {
    injectHairWaitingActivity(activity);
  }

  /**
   * Private so instances come only from HairWaitingComponentBuilder.build, which has already
   * checked both inputs.
   */
  private HairWaitingComponentImpl(HairWaitingComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Reads the handler from appComponent.rxErrorHandler() on every get(). A null result throws
   * NullPointerException instead of being injected.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as RxErrorHandlerProvider, but for appComponent.repositoryManager(): a null result fails fast.
   */
  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A builder for HairWaitingComponent.
   */
  public static final class HairWaitingComponentBuilder {
    private HairWaitingModule module;

    private AppComponent appComponent;

    private HairWaitingComponentBuilder() {}

    /**
     * Throws IllegalStateException naming the missing type when a setter was never called; the
     * module is checked first.
     */
    public HairWaitingComponent build() {
      if (module == null) {
        throw new IllegalStateException(HairWaitingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HairWaitingComponentImpl(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build's null check only catches
     * a setter that was skipped.
     */
    public HairWaitingComponentBuilder setModule(HairWaitingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HairWaitingComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Static accessors let the component read the builder's private fields during initialize.
     */
    static AppComponent getAppComponent(HairWaitingComponentBuilder builder){
      return builder.appComponent;
    }
    static HairWaitingModule getModule(HairWaitingComponentBuilder builder){
      return builder.module;
    }
  }
}

/*
 * Builds the free-clothes screen's dependency graph and injects its presenter, in the shape of a
 * Dagger component. The Builder takes a FreeClothesModule and an AppComponent, and build refuses
 * to continue unless both are set. initialize then links providers in dependency order: the app
 * component's repository manager feeds the model, the module wraps that model and supplies the
 * view, and the presenter factory combines model, view and the app's RxErrorHandler. The
 * DoubleCheck wrappers make each wrapped object a single instance per component. inject only
 * assigns that presenter to the activity's mPresenter.
 */
package com.android.photo.xjxx.app.replace.free;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import freeclothes.FreeClothesActivityInjector;
import freeclothes.FreeClothesContractModel;
import freeclothes.FreeClothesContractView;
import freeclothes.FreeClothesModel_Factory;
import freeclothes.FreeClothesModule;
import freeclothes.FreeClothesModule_ProvideModelFactory;
import freeclothes.FreeClothesModule_ProvideViewFactory;
import freeclothes.FreeClothesPresenter_Factory;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class FreeClothesComponentImpl implements FreeClothesActivityInjector {
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FreeClothesPresenter> freeClothesPresenterProvider;

  private HttpServiceProvider httpServiceProvider;

  private Provider<FreeClothesModel> freeClothesModelProvider;

  private Provider<FreeClothesContractModel> provideModelProvider;

  private Provider<FreeClothesContractView> provideViewProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields as they stand when it is
   * created; building the presenter factory before the model, view or error-handler providers
   * would hand it null providers.
   */
  private void initialize(final Builder builder) {
    this.httpServiceProvider = new HttpServiceProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get and returns that same instance afterwards, so
    // the model and presenter share one repository-backed model per component.
    this.freeClothesModelProvider = DoubleCheck.provider(FreeClothesModel_Factory.create(httpServiceProvider));
    this.provideModelProvider = DoubleCheck.provider(FreeClothesModule_ProvideModelFactory.create(builder.freeClothesModule, freeClothesModelProvider));
    this.provideViewProvider = DoubleCheck.provider(FreeClothesModule_ProvideViewFactory.create(builder.freeClothesModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.freeClothesPresenterProvider = DoubleCheck.provider(FreeClothesPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter provider is memoized, so injecting several activities through one component
   * gives them all the same presenter instance.
   */
  private FreeClothesActivity injectFreeClothesActivity(FreeClothesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, freeClothesPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FreeClothesActivity activity) {
    injectFreeClothesActivity(activity);
  }

  private FreeClothesComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Forwards to the app component on every get rather than caching; Preconditions.checkNotNull
   * turns a null rxErrorHandler into a NullPointerException at that moment.
   */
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

  /**
   * Same lazy forwarding as the error-handler adapter, here for the app component's repository
   * manager, which the model factory receives.
   */
  private static class HttpServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    HttpServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null immediately, so build's checks only fire when a setter was never
   * called.
   */
  public static final class Builder {
    private FreeClothesModule freeClothesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder freeClothesModule(FreeClothesModule freeClothesModule) {
      this.freeClothesModule = Preconditions.checkNotNull(freeClothesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails fast with IllegalStateException naming the missing dependency, before any provider is
     * created.
     */
    public FreeClothesActivityInjector build() {
      if (freeClothesModule == null) {
        throw new IllegalStateException(FreeClothesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FreeClothesComponentImpl(this);
    }
  }
}

/*
 * Builds the object graph that supplies the photography-dynamic activity with its presenter. A
 * Builder must receive both a PhotographyDynamicModule and an AppComponent before build()
 * succeeds. The private constructor then runs initialize once, which wires providers in dependency
 * order. The repository manager feeds the model, and the model feeds the module's service binding.
 * The module also supplies the view, and the AppComponent supplies the error handler. The
 * presenter is built from the service, view and error handler, and inject hands it to the
 * activity.
 */
package com.android.photo.xjxx.app.photography.dynamic;

import app.photography.di.PhotographyDynamicActivityComponent;
import app.photography.di.PhotographyDynamicModelFactory;
import app.photography.di.PhotographyDynamicModule;
import app.photography.di.PhotographyDynamicPresenterFactory;
import app.photography.di.PhotographyDynamicProvideModelFactory;
import app.photography.di.PhotographyDynamicProvideViewFactory;
import app.photography.di.PhotographyDynamicService;
import app.photography.di.PhotographyDynamicView;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerPhotographyDynamicComponent implements PhotographyDynamicActivityComponent {
  private Provider<PhotographyDynamicModel> photographyDynamicModelProvider;

  private Provider<PhotographyDynamicService> modelProvider;

  private Provider<PhotographyDynamicView> viewProvider;

  private RxErrorHandlerFactory rxErrorHandlerProvider;

  private Provider<PhotographyDynamicPresenter> presenterProvider;

  private RepositoryManagerFactory repositoryManagerFactory;

  private DaggerPhotographyDynamicComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // repositoryManagerFactory is assigned inside the argument, so the field and the model factory
    // hold the same provider object; DoubleCheck makes the model lazy and created once per
    // component, on the first get().
    this.photographyDynamicModelProvider =
        DoubleCheck.provider(
            PhotographyDynamicModelFactory.create(
                repositoryManagerFactory = new RepositoryManagerFactory(builder.appComponent)));
    // Must run after photographyDynamicModelProvider is assigned, because the factory captures
    // that field's current value; reordering these lines would hand it null.
    this.modelProvider =
        DoubleCheck.provider(
            PhotographyDynamicProvideModelFactory.create(
                builder.dynamicModule, photographyDynamicModelProvider));
    this.viewProvider =
        DoubleCheck.provider(PhotographyDynamicProvideViewFactory.create(builder.dynamicModule));
    // Not wrapped in DoubleCheck.provider, so every get() calls appComponent.rxErrorHandler() again.
    this.rxErrorHandlerProvider = new RxErrorHandlerFactory(builder.appComponent);
    // Built last because it captures modelProvider, viewProvider and rxErrorHandlerProvider, which
    // must already be set; DoubleCheck keeps one presenter per component instance.
    this.presenterProvider =
        DoubleCheck.provider(
            PhotographyDynamicPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * The first presenterProvider.get() triggers the lazy chain (presenter, then service, model and
   * view); later injections from the same component receive the same presenter.
   */
  private PhotographyDynamicActivity injectActivity(PhotographyDynamicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PhotographyDynamicActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private PhotographyDynamicModule dynamicModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast when a setter was never called; for example builder().appComponent(c).build()
     * throws IllegalStateException naming PhotographyDynamicModule.
     */
    public PhotographyDynamicActivityComponent build() {
      if (dynamicModule == null) {
        throw new IllegalStateException(
            PhotographyDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotographyDynamicComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so the checks in build() only catch setters that were
     * never called.
     */
    public Builder dynamicModule(PhotographyDynamicModule dynamicModule) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The null check runs on each get(), so a null handler from the AppComponent surfaces only
      // when the presenter is created, not at build().
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like RxErrorHandlerFactory, this reads appComponent.repositoryManager() on every get() instead of storing the
   * result.
   */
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
}

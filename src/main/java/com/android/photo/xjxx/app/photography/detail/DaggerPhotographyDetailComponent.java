/*
 * Builds the object graph for the photography detail activity: a Builder collects a
 * PhotographyDetailModule and an AppComponent, initialize chains the model, API binding, view and
 * presenter providers, and injectMembers hands the activity its presenter. The repository manager
 * and the error handler are read lazily from the AppComponent through two small adapter providers.
 * Every other provider is wrapped in DoubleCheck, so one component instance creates at most one
 * model, API binding, view and presenter, and repeated injections reuse them. build must succeed,
 * with both inputs set, before any injection.
 */
package com.android.photo.xjxx.app.photography.detail;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import com.jess.arms.base.BaseActivity_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import photodetail.PhotographyDetailActivityInjector;
import photodetail.PhotographyDetailApi;
import photodetail.PhotographyDetailApiFactory;
import photodetail.PhotographyDetailModelFactory;
import photodetail.PhotographyDetailModule;
import photodetail.PhotographyDetailPresenterFactory;
import photodetail.PhotographyDetailView;
import photodetail.PhotographyDetailViewFactory;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Wires the model, view and presenter of the photography detail screen.
 */
public final class DaggerPhotographyDetailComponent implements PhotographyDetailActivityInjector {
  private Provider<PhotographyDetailModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PhotographyDetailApi> bindingModelProvider;

  private Provider<PhotographyDetailView> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<PhotographyDetailPresenter> presenterProvider;

  private DaggerPhotographyDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from those assigned before it, so the model must exist
   * before the API binding, and the API binding, view and error handler before the presenter. The
   * repository manager provider is created and stored inside the model factory call.
   */
  private void initialize(final Builder builder) {
    this.modelProvider =
        DoubleCheck.provider(PhotographyDetailModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.bindingModelProvider = DoubleCheck.provider(PhotographyDetailApiFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(PhotographyDetailViewFactory.create(builder.module));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(PhotographyDetailPresenterFactory.create(bindingModelProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Only the presenter is injected; because presenterProvider is memoized, two injections through
   * the same component give both activities the same presenter.
   */
  private PhotographyDetailActivity injectActivity(PhotographyDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void injectMembers(PhotographyDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private PhotographyDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type when either setter was
     * skipped, so initialize never sees a null module or AppComponent.
     */
    public PhotographyDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(PhotographyDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotographyDetailComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull rather than leaving the failure to
     * build.
     */
    public Builder setModule(PhotographyDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent on every call, with no caching, and throws if it returns null.
     */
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

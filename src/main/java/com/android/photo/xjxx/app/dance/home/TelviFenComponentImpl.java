package com.android.photo.xjxx.app.dance.home;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import telvifen.TelviFenFragmentInjector;
import telvifen.TelviFenModel_Factory;
import telvifen.TelviFenModule;
import telvifen.TelviFenModule_ProvideRepositoryFactory;
import telvifen.TelviFenModule_ProvideViewFactory;
import telvifen.TelviFenPresenter_Factory;
import telvifen.TelviFenRepository;
import telvifen.TelviFenView;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;

/**
 * Unlike the browser component, the presenter here is not cached: every injection builds a new
 * one. The model, repository and view are each created at most once per component.
 */
public final class TelviFenComponentImpl implements TelviFenFragmentInjector {
  private Provider<TelviFenView> viewContractProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TelviFenModel> telviFenModelProvider;

  private Provider<TelviFenRepository> modelContractProvider;

  private AppComponent appComponent;

  private TelviFenComponentImpl(TelviFenComponentBuilder builder) {

    initialize(builder);

  }

  public static TelviFenComponentBuilder builder() {
    return new TelviFenComponentBuilder();
  }

  private TelviFenPresenter createPresenter() {
    // Both providers return the same instances on every call, so successive presenters share one
    // model and one view.
    return injectPresenter(TelviFenPresenter_Factory.newInstance(modelContractProvider.get(), viewContractProvider.get()));
  }

  /**
   * Order matters: each factory receives the provider field assigned above it, and reading one
   * earlier would pass null.
   */
  private void initialize(final TelviFenComponentBuilder builder) {


    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.telviFenModelProvider =
        DoubleCheck.provider(TelviFenModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider = DoubleCheck.provider(TelviFenModule_ProvideRepositoryFactory.create(builder.telviFenModule, telviFenModelProvider));
    this.viewContractProvider = DoubleCheck.provider(TelviFenModule_ProvideViewFactory.create(builder.telviFenModule));
    // Kept so injectPresenter can fetch the error handler on each injection.
    this.appComponent = builder.appComponent;

  }

  @Override
  public void injectFragment(TelviFenFragment fragment) {
    injectTelviFenFragment(fragment);
  }

  private TelviFenFragment injectTelviFenFragment(TelviFenFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
    return instance;
  }

  private TelviFenPresenter injectPresenter(TelviFenPresenter instance) {
    // The handler is read from the app component at injection time; a null result throws
    // NullPointerException with this message.
    TelviFenPresenterInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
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

  public static final class TelviFenComponentBuilder {
    private TelviFenModule telviFenModule;

    private AppComponent appComponent;

    private TelviFenComponentBuilder() {
    }

    public TelviFenComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called. The setters reject null at once, and a later call
     * replaces an earlier value.
     */
    public TelviFenFragmentInjector build() {
      if (telviFenModule == null) {
        throw new IllegalStateException(TelviFenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TelviFenComponentImpl(this);
    }

    public TelviFenComponentBuilder setTelviFenModule(TelviFenModule telviFenModule) {
      this.telviFenModule = Preconditions.checkNotNull(telviFenModule);
      return this;
    }
  }
}

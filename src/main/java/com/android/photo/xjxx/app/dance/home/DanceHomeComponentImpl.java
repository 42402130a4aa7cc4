/*
 * Builds the object graph for the dance home fragment. A builder that requires a DanceHomeModule
 * and an AppComponent creates it, and initialize links the repository manager, model, repository
 * and view providers. Unlike the browser component, the presenter is not cached: each
 * injectFragment builds a new presenter from the cached repository and view, then sets its error
 * handler through DanceHomePresenterInjector. The AppComponent is kept so the error handler can be
 * fetched when each presenter is made.
 */
package com.android.photo.xjxx.app.dance.home;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dancehome.DanceHomeFragmentInjector;
import dancehome.DanceHomeModel_Factory;
import dancehome.DanceHomeModule;
import dancehome.DanceHomeModule_ProvideRepositoryFactory;
import dancehome.DanceHomeModule_ProvideViewFactory;
import dancehome.DanceHomePresenter_Factory;
import dancehome.DanceHomeRepository;
import dancehome.DanceHomeView;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class DanceHomeComponentImpl implements DanceHomeFragmentInjector {
  private Provider<DanceHomeView> viewContractProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DanceHomeModel> telviFenModelProvider;

  private Provider<DanceHomeRepository> modelContractProvider;

  /**
   * Kept only so injectPresenter can ask for rxErrorHandler() each time a presenter is built.
   */
  private AppComponent appComponent;

  private DanceHomeComponentImpl(DanceHomeComponentBuilder builder) {

    initialize(builder);

  }

  public static DanceHomeComponentBuilder builder() {
    return new DanceHomeComponentBuilder();
  }

  /**
   * Not memoized, so two injectFragment calls on one component give two presenters. Both still
   * share the single model, repository and view instances held by the DoubleCheck providers.
   */
  private DanceHomePresenter createPresenter() {
    return injectPresenter(DanceHomePresenter_Factory.newInstance(modelContractProvider.get(), viewContractProvider.get()));
  }

  /**
   * The model provider must exist before the repository factory receives it. The stored
   * appComponent must be set before any presenter is created, which holds because injection
   * happens only after the constructor returns.
   */
  private void initialize(final DanceHomeComponentBuilder builder) {


    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.telviFenModelProvider =
        DoubleCheck.provider(DanceHomeModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider = DoubleCheck.provider(DanceHomeModule_ProvideRepositoryFactory.create(builder.telviFenModule, telviFenModelProvider));
    this.viewContractProvider = DoubleCheck.provider(DanceHomeModule_ProvideViewFactory.create(builder.telviFenModule));
    this.appComponent = builder.appComponent;

  }

  @Override
  public void injectFragment(DanceHomeFragment fragment) {
    injectDanceHomeFragment(fragment);
  }

  private DanceHomeFragment injectDanceHomeFragment(DanceHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * The presenter's constructor takes only the model and the view, so the error handler is set as
   * a field afterwards. A null from rxErrorHandler() fails here with NullPointerException, before
   * the fragment gets the presenter.
   */
  private DanceHomePresenter injectPresenter(DanceHomePresenter instance) {
    DanceHomePresenterInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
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

  public static final class DanceHomeComponentBuilder {
    private DanceHomeModule telviFenModule;

    private AppComponent appComponent;

    private DanceHomeComponentBuilder() {
    }

    public DanceHomeComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both checks make build() fail fast with IllegalStateException. The module is checked first,
     * so if both are missing the message names DanceHomeModule.
     */
    public DanceHomeFragmentInjector build() {
      if (telviFenModule == null) {
        throw new IllegalStateException(DanceHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DanceHomeComponentImpl(this);
    }

    public DanceHomeComponentBuilder setDanceHomeModule(DanceHomeModule telviFenModule) {
      this.telviFenModule = Preconditions.checkNotNull(telviFenModule);
      return this;
    }
  }
}

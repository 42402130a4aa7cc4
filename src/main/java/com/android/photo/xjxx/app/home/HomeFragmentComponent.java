/*
 * Builds the home screen's object graph by hand. The Builder collects a HomeModule and an
 * AppComponent, and build() rejects either one if it is missing. The constructor then chains
 * providers from the repository manager through the model and data source to the presenter. inject
 * hands the fragment that presenter through BaseFragment_MembersInjector. DoubleCheck caches what
 * it wraps, so each wrapped provider yields one instance per component, and repeated inject calls
 * on one component share a presenter.
 */
package com.android.photo.xjxx.app.home;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.home.di.HomeDataSource;
import app.home.di.HomeModelFactory;
import app.home.di.HomeModule;
import app.home.di.HomeModuleProvideDataSourceFactory;
import app.home.di.HomeModuleProvideViewFactory;
import app.home.di.HomePresenterFactory;
import app.home.di.HomeView;
import app.home.di.HomeViewInjector;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class HomeFragmentComponent implements HomeViewInjector {
  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeDataSource> dataProvider;

  /**
   * Supplies the HomeView from HomeModule; it is passed as the presenter's second argument.
   */
  private Provider<HomeView> repositoryProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private AppServiceProvider appServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory receives providers created on earlier lines, so
   * homeModelProvider must exist before dataProvider and both adapters before the presenter.
   * Nothing is built here; objects are created lazily on the first get.
   */
  private void initialize(final Builder builder) {
    this.appServiceProvider = new AppServiceProvider(builder.appComponent);
    this.homeModelProvider =
        DoubleCheck.provider(HomeModelFactory.create(appServiceProvider));
    this.dataProvider =
        DoubleCheck.provider(
            HomeModuleProvideDataSourceFactory.create(builder.homeModule, homeModelProvider));
    // The two AppComponent adapters are not wrapped in DoubleCheck, so every get on them asks the
    // AppComponent again.
    this.repositoryProvider = DoubleCheck.provider(HomeModuleProvideViewFactory.create(builder.homeModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(dataProvider,
        repositoryProvider, errorHandlerProvider));

  }

  /**
   * The first get here builds the whole chain: the repository manager, then the model, the data
   * source, the view and finally the presenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first; a missing one fails here with IllegalStateException
     * naming the class, rather than later during injection.
     */
    public HomeViewInjector build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentComponent(this);
    }

    public Builder setHomeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider. Preconditions.checkNotNull throws a
   * NullPointerException carrying the message if the component returns null.
   */
  private static class AppServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Dagger factory building a new HomePresenter on each get(). The data source and view come from
 * their providers and go to the constructor, and only afterwards is the RxErrorHandler set through
 * HomePresenterInjector, so the presenter has no error handler while its constructor runs. All
 * three providers are resolved again on every call, so how shared the results are depends on their
 * bindings.
 */
package app.home.di;

import com.android.photo.xjxx.app.home.HomePresenter;
import com.android.photo.xjxx.app.home.HomePresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeDataSource> dataSourceProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HomePresenterFactory(Provider<HomeDataSource> dataSourceProvider,
      Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    return newHomePresenter(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  public static HomePresenterFactory create(Provider<HomeDataSource> dataSourceProvider,
      Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HomePresenterFactory(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Construction must come before the handler is injected, because the injector needs an existing
   * instance to set the field on.
   */
  public static HomePresenter newHomePresenter(Provider<HomeDataSource> dataSourceProvider,
      Provider<HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    HomePresenter instance = new HomePresenter(dataSourceProvider.get(), viewProvider.get());
    HomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

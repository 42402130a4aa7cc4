/*
 * Dagger factory building a new RapProducePresenter on each get(). The data source and view from
 * their providers go to the constructor, and the RxErrorHandler is set afterwards through
 * RapProducePresenterInjector, so the presenter has no error handler while its constructor runs.
 * Each provider is resolved again on every call, so sharing depends on how it is bound.
 */
package app.rap.di;

import com.android.photo.xjxx.app.rap.RapProducePresenter;
import com.android.photo.xjxx.app.rap.RapProducePresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RapProducePresenterFactory implements Factory<RapProducePresenter> {
  private final Provider<RapProduceDataSource> dataSourceProvider;

  private final Provider<RapProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RapProducePresenterFactory(Provider<RapProduceDataSource> dataSourceProvider,
      Provider<RapProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RapProducePresenter get() {
    return provideInstance(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The error handler can only be injected once the instance exists, so the constructor call must
   * come first.
   */
  public static RapProducePresenter provideInstance(
      Provider<RapProduceDataSource> dataSourceProvider, Provider<RapProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    RapProducePresenter instance = new RapProducePresenter(dataSourceProvider.get(), viewProvider.get());
    RapProducePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static RapProducePresenterFactory create(Provider<RapProduceDataSource> dataSourceProvider,
      Provider<RapProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new RapProducePresenterFactory(dataSourceProvider, viewProvider, errorHandlerProvider);
  }
}

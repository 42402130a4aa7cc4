/*
 * Creates a fresh TimeProducePresenter on every get() from three providers. The data source and
 * the view are passed to the constructor, and the error handler is assigned afterwards through
 * TimeProducePresenterInjector. create() merely stores the providers; resolution happens only in
 * get() or provideInstance.
 */
package time.inject;

import com.android.photo.xjxx.app.time.TimeProducePresenter;
import com.android.photo.xjxx.app.time.TimeProducePresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimeProducePresenterFactory implements Factory<TimeProducePresenter> {
  private final Provider<TimeProduceDataSource> dataSourceProvider;

  private final Provider<TimeProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TimeProducePresenterFactory(
      Provider<TimeProduceDataSource> dataSourceProvider,
      Provider<TimeProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {  
    this.dataSourceProvider = dataSourceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TimeProducePresenter get() {  
    return provideInstance(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  public static TimeProducePresenterFactory create(
      Provider<TimeProduceDataSource> dataSourceProvider,
      Provider<TimeProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {  
    return new TimeProducePresenterFactory(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  public static TimeProducePresenter provideInstance(
      Provider<TimeProduceDataSource> dataSourceProvider,
      Provider<TimeProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {  
    // Arguments are evaluated left to right, so the data source provider is queried before the
    // view provider, and both are queried again on each call.
    TimeProducePresenter instance = new TimeProducePresenter(dataSourceProvider.get(), viewProvider.get());
    // The error handler arrives only after the constructor returns, so it is unavailable while the
    // presenter is being constructed.
    TimeProducePresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}

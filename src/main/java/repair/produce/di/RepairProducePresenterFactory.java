/*
 * Creates a RepairProducePresenter from an API and a view, then attaches an RxErrorHandler through
 * RepairProduceErrorHandlerInjector before returning it. The three providers are stored at
 * construction and read again on each get(), so every call yields a new presenter wired to
 * whatever those providers return at that moment. Nothing is cached between calls.
 */
package repair.produce.di;

import com.android.photo.xjxx.app.repair.RepairProducePresenter;
import com.android.photo.xjxx.app.repair.RepairProduceErrorHandlerInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class RepairProducePresenterFactory implements Factory<RepairProducePresenter> {
  private final Provider<RepairProduceApi> apiProvider;

  private final Provider<RepairProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RepairProducePresenterFactory(
      Provider<RepairProduceApi> apiProvider,
      Provider<RepairProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RepairProducePresenterFactory create(
      Provider<RepairProduceApi> apiProvider,
      Provider<RepairProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RepairProducePresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static RepairProducePresenter provideInstance(
      Provider<RepairProduceApi> apiProvider,
      Provider<RepairProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Java evaluates arguments left to right, so the API provider is asked before the view
    // provider, and both before the error handler provider.
    RepairProducePresenter instance =
        new RepairProducePresenter(apiProvider.get(), viewProvider.get());
    // Runs only after construction, so the presenter constructor never receives the error handler;
    // the handler is attached before the instance leaves this method.
    RepairProduceErrorHandlerInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public RepairProducePresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }
}

/*
 * Creates a CartoonProducePresenter from an API and a view, then attaches an RxErrorHandler
 * through PresenterErrorHandlerBinder before returning it. The three providers are stored at
 * construction and read again on each get(), so every call yields a new presenter wired to
 * whatever those providers return at that moment. Nothing is cached between calls.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.app.cartoon.CartoonProducePresenter;
import com.android.photo.xjxx.app.cartoon.PresenterErrorHandlerBinder;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class CartoonProducePresenterFactory implements Factory<CartoonProducePresenter> {
  private final Provider<CartoonProduceApi> apiProvider;

  private final Provider<CartoonProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CartoonProducePresenterFactory(
      Provider<CartoonProduceApi> apiProvider,
      Provider<CartoonProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CartoonProducePresenterFactory create(
      Provider<CartoonProduceApi> apiProvider,
      Provider<CartoonProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CartoonProducePresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static CartoonProducePresenter provideInstance(
      Provider<CartoonProduceApi> apiProvider,
      Provider<CartoonProduceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Java evaluates arguments left to right, so the API provider is asked before the view
    // provider, and both before the error handler provider.
    CartoonProducePresenter instance =
        new CartoonProducePresenter(apiProvider.get(), viewProvider.get());
    // Runs only after construction, so the presenter constructor never receives the error handler;
    // the handler is attached before the instance leaves this method.
    PresenterErrorHandlerBinder.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public CartoonProducePresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }
}

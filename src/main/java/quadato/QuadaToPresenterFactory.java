package quadato;

import com.android.photo.xjxx.app.select.select.QuadaToPresenter;
import com.android.photo.xjxx.app.select.select.QuadaToPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new QuadaToPresenter on each get() from the api and view, then sets its error
 * handler.
 */
public final class QuadaToPresenterFactory implements Factory<QuadaToPresenter> {
    private final Provider<QuadaToApi> apiProvider;
    private final Provider<QuadaToView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public QuadaToPresenterFactory(
            Provider<QuadaToApi> apiProvider,
            Provider<QuadaToView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static QuadaToPresenterFactory create(
            Provider<QuadaToApi> apiProvider,
            Provider<QuadaToView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new QuadaToPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static QuadaToPresenter newInstance(
            Provider<QuadaToApi> apiProvider,
            Provider<QuadaToView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // Java evaluates the arguments left to right, so the api provider is read before the view
        // provider.
        QuadaToPresenter instance = new QuadaToPresenter(apiProvider.get(), viewProvider.get());
        // The error handler is set only after the constructor returns. QuadaToPresenter's
        // constructor must not rely on it.
        QuadaToPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public QuadaToPresenter get() {
        return newInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}

package obdetro;

import com.android.photo.xjxx.app.dress.list.ObdeTroPresenter;
import com.android.photo.xjxx.app.dress.list.ObdeTroPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for ObdeTroPresenter. The api and view go through the constructor, and the
 * error handler is set afterwards by member injection.
 */
public final class ObdeTroPresenterFactory implements Factory<ObdeTroPresenter> {
    private final Provider<ObdeTroApi> apiProvider;

    private final Provider<ObdeTroView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ObdeTroPresenterFactory(Provider<ObdeTroApi> apiProvider,
                                     Provider<ObdeTroView> viewProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ObdeTroPresenterFactory create(Provider<ObdeTroApi> apiProvider,
                                                   Provider<ObdeTroView> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider) {
        return new ObdeTroPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Each call creates a new presenter and queries each provider once.
     */
    public static ObdeTroPresenter provideInstance(Provider<ObdeTroApi> apiProvider,
                                                     Provider<ObdeTroView> viewProvider,
                                                     Provider<RxErrorHandler> errorHandlerProvider) {
        // The presenter must exist before its error handler can be injected, so the handler is not
        // yet set while the constructor runs.
        ObdeTroPresenter instance = new ObdeTroPresenter(apiProvider.get(), viewProvider.get());
        ObdeTroPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public ObdeTroPresenter get() {
        return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}

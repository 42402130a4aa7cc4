package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexPresenter;
import com.android.photo.xjxx.app.hair.detail.ObroDexPresenterInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ObroDexPresenterFactory implements Factory<ObroDexPresenter> {
    /**
     * viewProvider supplies the ObroDexRepository and modelProvider supplies the
     * ObroDexView. This matches the presenter constructor's repository-first order.
     */
    private final Provider<ObroDexRepository> viewProvider;

    private final Provider<ObroDexView> modelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ObroDexPresenterFactory(Provider<ObroDexRepository> viewProvider, Provider<ObroDexView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ObroDexPresenter get() {
        return newObroDexPresenter(viewProvider, modelProvider, errorHandlerProvider);
    }

    public static ObroDexPresenterFactory create(Provider<ObroDexRepository> viewProvider, Provider<ObroDexView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ObroDexPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
    }

    /**
     * Each call builds a new presenter from fresh get calls. The error handler is set only after
     * the constructor returns.
     */
    public static ObroDexPresenter newObroDexPresenter(Provider<ObroDexRepository> viewProvider, Provider<ObroDexView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        ObroDexPresenter instance = new ObroDexPresenter(viewProvider.get(), modelProvider.get());
        ObroDexPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}

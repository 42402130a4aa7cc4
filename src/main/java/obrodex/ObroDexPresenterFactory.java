package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexPresenter;
import com.android.photo.xjxx.app.hair.detail.ObroDexPresenterInjector;

import lg.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mg.a_2;

public final class ObroDexPresenterFactory implements b_2<ObroDexPresenter> {
    /**
     * viewProvider supplies the ObroDexRepository and modelProvider supplies the
     * ObroDexView. This matches the presenter constructor's repository-first order.
     */
    private final a_2<ObroDexRepository> viewProvider;

    private final a_2<ObroDexView> modelProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    public ObroDexPresenterFactory(a_2<ObroDexRepository> viewProvider, a_2<ObroDexView> modelProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ObroDexPresenter get() {
        return newObroDexPresenter(viewProvider, modelProvider, errorHandlerProvider);
    }

    public static ObroDexPresenterFactory create(a_2<ObroDexRepository> viewProvider, a_2<ObroDexView> modelProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new ObroDexPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
    }

    /**
     * Each call builds a new presenter from fresh get calls. The error handler is set only after
     * the constructor returns.
     */
    public static ObroDexPresenter newObroDexPresenter(a_2<ObroDexRepository> viewProvider, a_2<ObroDexView> modelProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        ObroDexPresenter instance = new ObroDexPresenter(viewProvider.get(), modelProvider.get());
        ObroDexPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}

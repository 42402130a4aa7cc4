/*
 * Assembles the smart beauty presenter in two stages: constructor injection of the model contract
 * and the screen, then member injection of the RxErrorHandler through
 * PresenterErrorHandlerInjector. Each of the three stored providers is read once per get(), so
 * every call yields a separate presenter.
 */
package produce;

import com.android.photo.xjxx.app.beauty.BeautyProducePresenter;
import com.android.photo.xjxx.app.beauty.PresenterErrorHandlerInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import produce.BeautyProduceModelApi;
import produce.BeautyProduceView;

/**
 * Builds the presenter from the model and the screen, then sets its error handler.
 */
public final class BeautyProducePresenterFactory implements Factory<BeautyProducePresenter> {
    private final Provider<BeautyProduceModelApi> modelProvider;

    private final Provider<BeautyProduceView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BeautyProducePresenterFactory(Provider<BeautyProduceModelApi> modelProvider, Provider<BeautyProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public BeautyProducePresenter get() {
        // The model arrives as BeautyProduceModelApi, so the presenter sees the submit and
        // upload-auth requests rather than the concrete model class.
        BeautyProducePresenter presenter = new BeautyProducePresenter(modelProvider.get(), viewProvider.get());
        // This runs after construction, so the handler is not yet set while the presenter's
        // constructor runs.
        PresenterErrorHandlerInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static BeautyProducePresenterFactory create(Provider<BeautyProduceModelApi> modelProvider, Provider<BeautyProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BeautyProducePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

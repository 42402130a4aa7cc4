/*
 * Dagger factory for the dance-produce presenter. Each get() pulls a model and a view from their
 * providers and builds a new presenter with them. It then sets the RxErrorHandler on the presenter
 * through PresenterInjector before returning it. Nothing is cached, so every call yields a fresh
 * presenter.
 */
package di;

import com.android.photo.xjxx.app.dance.DanceProducePresenter;
import com.android.photo.xjxx.app.dance.PresenterInjector;

import contract.IDanceProduceModel;
import contract.IDanceProduceView;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the dance-produce presenter and gives it the error handler. */
public final class OssUploader_CreatePresenterFactory implements Factory<DanceProducePresenter> {
    private final Provider<IDanceProduceModel> modelProvider;
    private final Provider<IDanceProduceView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private OssUploader_CreatePresenterFactory(Provider<IDanceProduceModel> modelProvider, Provider<IDanceProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static OssUploader_CreatePresenterFactory create(Provider<IDanceProduceModel> modelProvider, Provider<IDanceProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new OssUploader_CreatePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    @Override
    public DanceProducePresenter get() {
        DanceProducePresenter presenter = new DanceProducePresenter(modelProvider.get(), viewProvider.get());
        // The handler is set only after construction, so the presenter's constructor cannot use
        // it; keep this step before the return.
        PresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }
}

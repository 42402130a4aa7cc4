/*
 * A Dagger factory for AiWaitingPresenter. The model and the screen arrive through providers typed
 * as AiWaitingModelContract and AiWaitingRepository, and a new presenter is built on each get().
 */
package contract;

import com.android.photo.xjxx.app.wait.AiWaitingPresenter;
import com.android.photo.xjxx.app.wait.AiWaitingPresenterAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter from the model and the screen, then sets its error handler.
 */
public final class AiWaitingPresenterModule implements Factory<AiWaitingPresenter> {
    private final Provider<AiWaitingModelContract> modelProvider;

    private final Provider<AiWaitingRepository> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * The providers are only stored here, so nothing is fetched until get().
     */
    public AiWaitingPresenterModule(Provider<AiWaitingModelContract> modelProvider, Provider<AiWaitingRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AiWaitingPresenter get() {
        AiWaitingPresenter presenter = new AiWaitingPresenter(modelProvider.get(), viewProvider.get());
        // Runs after construction, so the error handler is not there while the constructor runs.
        AiWaitingPresenterAccessor.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static AiWaitingPresenterModule create(Provider<AiWaitingModelContract> modelProvider, Provider<AiWaitingRepository> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new AiWaitingPresenterModule(modelProvider, viewProvider, errorHandlerProvider);
    }
}

/*
 * A Dagger factory for AiCreateListPresenter. get() resolves the PayRingService model and the
 * RapProducePresenterInjector view, constructs the presenter, then sets its RxErrorHandler through
 * PresenterErrorHandlerInjector. Each call returns a new presenter.
 */
package contract;

import com.android.photo.xjxx.app.aicreate.list.AiCreateListPresenter;
import com.android.photo.xjxx.app.aicreate.list.PresenterErrorHandlerInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiCreateListPresenterModule_ProvidePresenterFactory implements Factory<AiCreateListPresenter> {
    /**
     * The providers are stored here and resolved only in get().
     */
    private final Provider<PayRingService> modelProvider;
    private final Provider<RapProducePresenterInjector> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AiCreateListPresenterModule_ProvidePresenterFactory(Provider<PayRingService> modelProvider, Provider<RapProducePresenterInjector> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AiCreateListPresenter get() {
        AiCreateListPresenter presenter = new AiCreateListPresenter(modelProvider.get(), viewProvider.get());
        // The error handler is not passed to the constructor. It is set only after construction,
        // so the constructor cannot use it.
        PresenterErrorHandlerInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static AiCreateListPresenterModule_ProvidePresenterFactory create(Provider<PayRingService> modelProvider, Provider<RapProducePresenterInjector> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new AiCreateListPresenterModule_ProvidePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

/*
 * Dagger factory for the hair waiting presenter. Each get() pulls the model, typed as
 * HairWaitingRepository, and the view from their providers and constructs a new presenter. It then
 * sets the RxErrorHandler through HairWaitingPresenterInjector and returns the presenter.
 */
package app.hair.di;

import com.android.photo.xjxx.app.hair.wait.HairWaitingPresenter;
import com.android.photo.xjxx.app.hair.wait.HairWaitingPresenterInjector;
import dagger.internal.Factory;
import hairwait.HairWaitingRepository;
import hairwait.HairWaitingView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter from the model and the screen, then sets its error handler.
 */
public final class HairWaitingPresenterModule_ProvidePresenterFactory implements Factory<HairWaitingPresenter> {
    private final Provider<HairWaitingRepository> modelProvider;

    private final Provider<HairWaitingView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HairWaitingPresenterModule_ProvidePresenterFactory(Provider<HairWaitingRepository> modelProvider, Provider<HairWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public HairWaitingPresenter get() {
        // The constructor runs before the error handler is injected, so it cannot use that
        // handler. Arguments resolve left to right: the model first, then the view.
        HairWaitingPresenter presenter = new HairWaitingPresenter(modelProvider.get(), viewProvider.get());
        // The handler is fetched from its provider on each get(), so whether presenters share one
        // handler depends on that provider's scope.
        HairWaitingPresenterInjector.injectRxErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static HairWaitingPresenterModule_ProvidePresenterFactory create(Provider<HairWaitingRepository> modelProvider, Provider<HairWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HairWaitingPresenterModule_ProvidePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

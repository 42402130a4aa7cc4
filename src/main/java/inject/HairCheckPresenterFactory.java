/*
 * Dagger factory for the hair check presenter. Its model and view provider types match the outputs
 * of ProvideHairCheckModelFactory and ProvideHairCheckViewFactory. Each get resolves all three
 * providers again, so every call returns a new presenter.
 */
package inject;

import com.android.photo.xjxx.app.hair.auto.HairCheckPresenter;
import com.android.photo.xjxx.app.hair.auto.HairCheckPresenterInjector;
import dagger.internal.Factory;
import haircheck.IHairCheckModel;
import haircheck.IHairCheckView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter from the model and the screen, then sets its error handler.
 */
public final class HairCheckPresenterFactory implements Factory<HairCheckPresenter> {
    private final Provider<IHairCheckModel> modelProvider;

    private final Provider<IHairCheckView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Stores the providers only. Nothing is resolved until get is called.
     */
    public HairCheckPresenterFactory(Provider<IHairCheckModel> modelProvider, Provider<IHairCheckView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public HairCheckPresenter get() {
        // The model goes first and the view second, matching the constructor's parameter order.
        HairCheckPresenter presenter = new HairCheckPresenter(modelProvider.get(), viewProvider.get());
        // The handler is set after construction, so it is still unset while the constructor runs.
        HairCheckPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static HairCheckPresenterFactory create(Provider<IHairCheckModel> modelProvider, Provider<IHairCheckView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HairCheckPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

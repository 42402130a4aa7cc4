/*
 * Creates a new MinePresenter on each get call. The MineContract model and MineView come from
 * providers and go to the constructor. The RxErrorHandler is set afterwards through
 * MinePresenterInjector.
 */
package mine;

import com.android.photo.xjxx.app.mine.MinePresenter;
import com.android.photo.xjxx.app.mine.MinePresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
    private final Provider<MineContract> modelProvider;
    private final Provider<MineView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MinePresenterFactory(
            Provider<MineContract> modelProvider,
            Provider<MineView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MinePresenterFactory create(
            Provider<MineContract> modelProvider,
            Provider<MineView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MinePresenter newInstance(
            Provider<MineContract> modelProvider,
            Provider<MineView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The model and view are fetched before construction, so the constructor already has both.
        MinePresenter instance = new MinePresenter(modelProvider.get(), viewProvider.get());
        // The error handler is assigned only after the constructor returns. Code inside
        // MinePresenter's constructor therefore sees it unset.
        MinePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public MinePresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}

/*
 * get() reads a model and a view for the constructor, then sets the RxErrorHandler through
 * VrbtListPresenterInjector. No instance is kept, so every call returns a new presenter.
 */
package vrbt;

import com.android.photo.xjxx.app.operator.VrbtListModel;
import com.android.photo.xjxx.app.operator.VrbtListPresenter;
import com.android.photo.xjxx.app.operator.VrbtListPresenterInjector;

import contract.IVrbtListView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Makes a VrbtListPresenter on each get(), with its error handler set.
 */
public final class VrbtListPresenterFactory implements Factory<VrbtListPresenter> {
    /**
     * Typed as the concrete VrbtListModel, the type VrbtListModelFactory builds, rather than as an
     * interface.
     */
    private final Provider<VrbtListModel> modelProvider;
    private final Provider<IVrbtListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public VrbtListPresenterFactory(Provider<VrbtListModel> modelProvider, Provider<IVrbtListView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static VrbtListPresenterFactory create(Provider<VrbtListModel> modelProvider, Provider<IVrbtListView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new VrbtListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    @Override
    public VrbtListPresenter get() {
        VrbtListPresenter presenter = new VrbtListPresenter(modelProvider.get(), viewProvider.get());
        // The handler is set only once the constructor has returned, so the constructor cannot
        // rely on it; a throw here discards the presenter.
        VrbtListPresenterInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }
}

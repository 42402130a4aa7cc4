/*
 * Dagger factory for the favourites-list presenter. Each get queries all three providers, builds a
 * new presenter from the model and view, and then sets its error handler through member injection.
 */
package collect;

import com.android.photo.xjxx.app.collect.CollectListPresenter;
import com.android.photo.xjxx.app.collect.CollectListPresenterMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectListPresenter_Factory implements Factory<CollectListPresenter> {
    private final Provider<CollectListContractModel> modelProvider;
    private final Provider<CollectListContractView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CollectListPresenter_Factory(Provider<CollectListContractModel> modelProvider, Provider<CollectListContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CollectListPresenter get() {
        // The handler is set only after construction, so it is still unset while the presenter's
        // constructor runs.
        CollectListPresenter presenter = new CollectListPresenter(modelProvider.get(), viewProvider.get());
        CollectListPresenterMembersInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static CollectListPresenter_Factory create(Provider<CollectListContractModel> modelProvider, Provider<CollectListContractView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new CollectListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

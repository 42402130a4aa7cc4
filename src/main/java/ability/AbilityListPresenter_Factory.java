/*
 * Builds an AbilityListPresenter in two steps. It first constructs the presenter from the model
 * contract and the view contract. It then hands that presenter to PresenterErrorHandlerInjector
 * along with the RxErrorHandler. Each get() looks up all three providers again and returns a new
 * presenter.
 */
package ability;

import com.android.photo.xjxx.app.abilitylist.list.AbilityListPresenter;
import com.android.photo.xjxx.app.abilitylist.list.PresenterErrorHandlerInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbilityListPresenter_Factory implements Factory<AbilityListPresenter> {
    private final Provider<AbilityListModelContract> modelProvider;
    private final Provider<AbilityListViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AbilityListPresenter_Factory(Provider<AbilityListModelContract> modelProvider, Provider<AbilityListViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AbilityListPresenter get() {
        // The constructor receives only the model and the view, so the error handler is not yet
        // set while it runs.
        AbilityListPresenter presenter = new AbilityListPresenter(modelProvider.get(), viewProvider.get());
        // Keep this step after construction and before the return, so a caller never receives a
        // presenter without its handler.
        PresenterErrorHandlerInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static AbilityListPresenter_Factory create(Provider<AbilityListModelContract> modelProvider, Provider<AbilityListViewContract> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new AbilityListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

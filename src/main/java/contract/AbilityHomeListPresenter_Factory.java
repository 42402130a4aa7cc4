/*
 * A Dagger factory for AbilityHomeListPresenter. get() resolves the model and view providers,
 * constructs the presenter, then sets its RxErrorHandler through AbilityHomePresenterInjector.
 * Each call returns a new presenter.
 */
package contract;

import com.android.photo.xjxx.app.abilitylist.home.AbilityHomeListPresenter;
import com.android.photo.xjxx.app.abilitylist.home.AbilityHomePresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbilityHomeListPresenter_Factory implements Factory<AbilityHomeListPresenter> {
    /**
     * The providers are stored here and resolved only in get().
     */
    private final Provider<AbilityHomeModelContract> modelProvider;
    private final Provider<AbilityHomeView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AbilityHomeListPresenter_Factory(Provider<AbilityHomeModelContract> modelProvider, Provider<AbilityHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AbilityHomeListPresenter get() {
        // The error handler is not passed to the constructor. It is set only after construction,
        // so the constructor cannot use it.
        AbilityHomeListPresenter presenter = new AbilityHomeListPresenter(modelProvider.get(), viewProvider.get());
        AbilityHomePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static AbilityHomeListPresenter_Factory create(Provider<AbilityHomeModelContract> modelProvider, Provider<AbilityHomeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new AbilityHomeListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

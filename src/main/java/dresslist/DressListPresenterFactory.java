/*
 * Dagger factory that builds a new DressListPresenter on every get. It takes the API and view from
 * their providers and passes them to the constructor, then sets the RxErrorHandler through
 * DressListPresenterInjector. The error handler is set after construction, so it is not yet
 * present while the presenter's constructor runs.
 */
package dresslist;

import com.android.photo.xjxx.app.dress.list.DressListPresenter;
import com.android.photo.xjxx.app.dress.list.DressListPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DressListPresenterFactory implements Factory<DressListPresenter> {
    private final Provider<DressListApi> apiProvider;

    private final Provider<DressListView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DressListPresenterFactory(Provider<DressListApi> apiProvider,
                                     Provider<DressListView> viewProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static DressListPresenterFactory create(Provider<DressListApi> apiProvider,
                                                   Provider<DressListView> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider) {
        return new DressListPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static DressListPresenter provideInstance(Provider<DressListApi> apiProvider,
                                                     Provider<DressListView> viewProvider,
                                                     Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor receives only the API and the view. Each of these providers is asked
        // once for each presenter built.
        DressListPresenter instance = new DressListPresenter(apiProvider.get(), viewProvider.get());
        // Sets a member of the instance that was just built, so this call has to follow the
        // constructor. Returning the instance before this step would hand out a presenter without
        // its error handler.
        DressListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public DressListPresenter get() {
        return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}

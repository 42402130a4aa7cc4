/*
 * Builds a new SearchPresenter on every get(). The model contract and the view go into the
 * constructor, and the RxErrorHandler is then set through PresenterErrorHandlerInjector before the
 * presenter is returned.
 */
package app.contract;

import com.android.photo.xjxx.app.search.PresenterErrorHandlerInjector;
import com.android.photo.xjxx.app.search.SearchPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    private final Provider<SearchModelContract> modelProvider;
    private final Provider<SearchViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SearchPresenterFactory(Provider<SearchModelContract> modelProvider, Provider<SearchViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SearchPresenter get() {
        // The constructor runs before the error handler is set, so it must not use that handler.
        // Arguments resolve left to right: the model provider first, then the view provider.
        SearchPresenter presenter = new SearchPresenter(modelProvider.get(), viewProvider.get());
        // The handler provider is asked again on each get(); whether the same handler comes back
        // depends on that provider's scope.
        PresenterErrorHandlerInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static SearchPresenterFactory create(Provider<SearchModelContract> modelProvider, Provider<SearchViewContract> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new SearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }
}

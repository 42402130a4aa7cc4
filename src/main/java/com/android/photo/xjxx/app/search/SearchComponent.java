package com.android.photo.xjxx.app.search;

import app.contract.SearchActivityComponent;
import app.contract.SearchContractFactory;
import app.contract.SearchModelContract;
import app.contract.SearchModelFactory;
import app.contract.SearchModule;
import app.contract.SearchPresenterFactory;
import app.contract.SearchViewContract;
import app.contract.SearchViewFactory;

import com.jess.arms.base.BaseActivity_MembersInjector;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the search screen's model, view and presenter and injects them into {@link SearchActivity}.
 */
public final class SearchComponent implements SearchActivityComponent {
    /**
     * Providers are built once in initialize and read on every inject.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private mg.a_2<SearchModel> searchModelProvider;
    private mg.a_2<SearchModelContract> provideModelProvider;
    private mg.a_2<SearchViewContract> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private mg.a_2<SearchPresenter> searchPresenterProvider;

    private SearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // The contract provider wraps this model provider, so this one has to exist first.
        searchModelProvider = lg.a_2.b(SearchModelFactory.create(repositoryManagerProvider));
        provideModelProvider = lg.a_2.b(SearchContractFactory.create(builder.searchModule, searchModelProvider));
        provideViewProvider = lg.a_2.b(SearchViewFactory.create(builder.searchModule));
        // The presenter needs the model, view and error-handler providers. All three are created
        // before the presenter provider.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        searchPresenterProvider = lg.a_2.b(
                SearchPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
        // Hands the presenter to the activity's mPresenter field.
        BaseActivity_MembersInjector.injectMPresenter(activity, searchPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
    }

    /**
     * Reads the error handler from the app component on each get and rejects a null result with
     * the message shown.
     */
    private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        RxErrorHandlerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the repository manager from the app component on each get and rejects a null result.
     */
    private static class RepositoryManagerProvider implements mg.a_2<h_2> {
        private final ve.a_2 appComponent;

        RepositoryManagerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h_2 get() {
            return d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private SearchModule searchModule;
        private ve.a_2 appComponent;

        private Builder() {
        }

        public Builder setAppComponent(ve.a_2 appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }

        /**
         * Both the module and the app component must be set, or build throws IllegalStateException
         * naming the one that is absent.
         */
        public SearchActivityComponent build() {
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new SearchComponent(this);
        }

        public Builder setSearchModule(SearchModule searchModule) {
            this.searchModule = d_2.a(searchModule);
            return this;
        }
    }
}

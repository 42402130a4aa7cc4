/*
 * Builds the object graph for the search screen and hands its presenter to SearchActivity. The
 * Builder collects a SearchModule and an AppComponent. initialize then chains providers so that
 * each factory receives the providers built before it: repository manager to SearchModel,
 * SearchModel plus module to the model contract, module to the view contract, and both contracts
 * plus the error handler to SearchPresenter. inject takes the memoized presenter from that chain
 * and stores it as the activity's presenter.
 */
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

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

/**
 * Wires the search screen's model, view and presenter and injects them into {@link SearchActivity}.
 */
public final class SearchComponent implements SearchActivityComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<SearchModel> searchModelProvider;
    private Provider<SearchModelContract> provideModelProvider;
    private Provider<SearchViewContract> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<SearchPresenter> searchPresenterProvider;

    private SearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // The two app-level providers are not memoized, so every get() asks the AppComponent
        // again. The search objects below are wrapped in DoubleCheck, so each is created on its
        // first get() and then reused for the life of this component.
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        searchModelProvider = DoubleCheck.provider(SearchModelFactory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(SearchContractFactory.create(builder.searchModule, searchModelProvider));
        provideViewProvider = DoubleCheck.provider(SearchViewFactory.create(builder.searchModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        searchPresenterProvider = DoubleCheck.provider(
                SearchPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
        // Because the provider is memoized, repeated inject calls on the same component receive
        // the same presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, searchPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // checkNotNull turns a null from the AppComponent into a NullPointerException with
            // this message at the point of use.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The setters may be called in any order; each rejects null at once with a
     * NullPointerException.
     */
    public static final class Builder {
        private SearchModule searchModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both parts are required; a part that was never set fails here with IllegalStateException
         * naming the missing type.
         */
        public SearchActivityComponent build() {
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchComponent(this);
        }

        public Builder setSearchModule(SearchModule searchModule) {
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }
    }
}

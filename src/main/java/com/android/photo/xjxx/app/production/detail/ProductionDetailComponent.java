/*
 * Builds the production detail screen's presenter from an AppComponent and a
 * ProductionDetailModule, then hands it to the activity. The Builder collects both inputs, and
 * build checks them before constructing the component. Construction wires a chain of providers:
 * repository manager to model, model plus module to service, module to view, and service, view and
 * error handler to presenter. injectMembers then pulls the presenter from the end of that chain,
 * so the whole chain is created on the first injection.
 */
package com.android.photo.xjxx.app.production.detail;

import com.jess.arms.base.BaseActivity_MembersInjector;

import productiondetail.inject.ProductionDetailActivityInjector;
import productiondetail.inject.ProductionDetailModelFactory;
import productiondetail.inject.ProductionDetailModule;
import productiondetail.inject.ProductionDetailPresenterFactory;
import productiondetail.inject.ProductionDetailService;
import productiondetail.inject.ProductionDetailServiceFactory;
import productiondetail.inject.ProductionDetailView;
import productiondetail.inject.ProductionDetailViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Per-activity injector built in setupActivityComponent. It only sets the activity's presenter.
 */
public final class ProductionDetailComponent implements ProductionDetailActivityInjector {
    /**
     * Each field is assigned only in initialize, which runs from the constructor, and none is
     * reassigned later.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<ProductionDetailModel> telriNixModelProvider;
    private Provider<ProductionDetailService> telriNixServiceProvider;
    private Provider<ProductionDetailView> telriNixViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<ProductionDetailPresenter> telriNixPresenterProvider;

    private ProductionDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Only the model factory receives this provider. The repository manager is therefore
        // reached only when the model is built.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck.provider memoizes the result. Within one component there is a single model,
        // service, view and presenter, so repeated injection gets the same presenter.
        this.telriNixModelProvider = DoubleCheck.provider(
            ProductionDetailModelFactory.create(repositoryManagerProvider));
        // The service gets the memoized model provider and the module, so it shares the one model
        // held by this component.
        this.telriNixServiceProvider = DoubleCheck.provider(
            ProductionDetailServiceFactory.create(builder.telriNixModule, telriNixModelProvider));
        this.telriNixViewProvider = DoubleCheck.provider(
            ProductionDetailViewFactory.create(builder.telriNixModule));
        // This provider is not memoized. Each get asks the AppComponent again and throws if it
        // returns null.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter gets no direct model provider. Within this component it reaches the model
        // only through the service.
        this.telriNixPresenterProvider = DoubleCheck.provider(
            ProductionDetailPresenterFactory.create(telriNixServiceProvider, telriNixViewProvider, rxErrorHandlerProvider));
    }

    /**
     * The first get here builds the memoized chain lazily. Before that call, no model, service,
     * view or presenter exists.
     */
    private ProductionDetailActivity injectProductionDetailActivity(ProductionDetailActivity activity) {
        // Only the presenter is injected. View fields come from the ButterKnife binding.
        BaseActivity_MembersInjector.injectMPresenter(activity, telriNixPresenterProvider.get());
        return activity;
    }

    @Override
    public void injectMembers(ProductionDetailActivity activity) {
        injectProductionDetailActivity(activity);
    }

    /**
     * Adapts the AppComponent accessor to a Provider so the presenter factory can take it
     * alongside the other providers.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives the model factory the AppComponent's repository manager through the Provider
     * interface. A null result becomes an exception carrying the message instead of a null model
     * dependency.
     */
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
     * Setters return the builder so calls chain as in setupActivityComponent. Their order does not
     * matter, because build checks both fields afterward.
     */
    public static final class Builder {
        private ProductionDetailModule telriNixModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument fails here at once. Never calling the setter is caught later by build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ProductionDetailActivityInjector build() {
            // Both the module and the AppComponent must be supplied. Their setters reject null,
            // and build reports whichever one is missing.
            if (telriNixModule == null) {
                throw new IllegalStateException(ProductionDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor runs initialize, so every provider is wired before the component is
            // returned.
            return new ProductionDetailComponent(this);
        }

        public Builder module(ProductionDetailModule module) {
            this.telriNixModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

/*
 * Builds the production list screen's object graph and hands its presenter to the fragment. An
 * app-level component supplies the repository manager and the RxJava error handler, and a module
 * supplies the view and model bindings. All of these feed a single presenter. The Builder must
 * receive both the module and the app component before build(). initialize then creates each
 * provider in dependency order. Every DoubleCheck wrapper caches its first value, so repeated
 * inject calls on one component instance hand out the same presenter.
 */
package com.android.photo.xjxx.app.production.list;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import productionlist.IProductionListModel;
import productionlist.IProductionListView;
import productionlist.ProductionListComponent;
import productionlist.ProductionListModule;
import productionlist.ProductionListModule_ProvideIProductionListModelFactory;
import productionlist.ProductionListModule_ProvideIProductionListViewFactory;
import productionlist.ProductionListModule_ProvideProductionListModelFactory;
import productionlist.ProductionListPresenter_Factory;

import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings("unchecked")
public final class DaggerProductionListComponent implements ProductionListComponent {
    /**
     * Adapts the app component's repository manager to a Provider so the model factory can depend
     * on it.
     */
    private CommonServiceProvider commonServiceProvider;

    private Provider<ProductionListModel> productionListModelProvider;

    private Provider<IProductionListModel> modelProvider;

    private Provider<IProductionListView> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<ProductionListPresenter> productionListPresenterProvider;

    private DaggerProductionListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built from providers created before it, so reordering these steps would
     * hand null providers to the factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.commonServiceProvider = new CommonServiceProvider(builder.appComponent);
        // DoubleCheck makes the concrete model a single instance per component, shared through the
        // interface binding below.
        this.productionListModelProvider =
                DoubleCheck.provider(
                        ProductionListModule_ProvideProductionListModelFactory.create(commonServiceProvider));

        // The module maps the concrete model to the interface the presenter needs, and the result
        // is cached in the same way.
        this.modelProvider =
                DoubleCheck.provider(
                        ProductionListModule_ProvideIProductionListModelFactory.create(
                                builder.module, productionListModelProvider));

        this.viewProvider =
                DoubleCheck.provider(ProductionListModule_ProvideIProductionListViewFactory.create(builder.module));

        // Not cached: each get asks the app component again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

        // The presenter factory takes the model, view and error handler providers, and DoubleCheck
        // keeps one presenter per component instance.
        this.productionListPresenterProvider =
                DoubleCheck.provider(
                        ProductionListPresenter_Factory.create(
                                modelProvider, viewProvider, errorHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private ProductionListFragment injectProductionListFragment(
            ProductionListFragment productionListFragment) {
        // Because the provider is cached, two fragments injected by the same component would
        // receive the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(productionListFragment, productionListPresenterProvider.get());
        return productionListFragment;
    }

    @Override
    public void inject(ProductionListFragment fragment) {
        injectProductionListFragment(fragment);
    }

    public static final class Builder {
        private ProductionListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Missing pieces fail here with an IllegalStateException naming the type, rather than
         * later as a null inside a factory.
         */
        public ProductionListComponent build() {
            if (module == null) {
                throw new IllegalStateException(ProductionListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProductionListComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException straight away, so a null module is rejected at
         * the setter, not at build().
         */
        public Builder module(ProductionListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class CommonServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        CommonServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager from the app component throws here with this message
            // instead of reaching the model factory.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null error handler throws here. The value is fetched from the app component on
            // each call.
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

package com.android.photo.xjxx.app.collect;

import collect.CollectListContractModel;
import collect.CollectListContractView;
import collect.CollectListFragmentInjector;
import collect.CollectListModel_Factory;
import collect.CollectListModule;
import collect.CollectListModule_ProvideModelFactory;
import collect.CollectListModule_ProvideViewFactory;
import collect.CollectListPresenter_Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the model, view and presenter for one CollectListFragment. The providers are created once,
 * when the component is built.
 */
public final class DaggerCollectListComponent implements CollectListFragmentInjector {
    private ErrorHandlerProvider errorHandlerProvider;
    private mg.a_2<CollectListModel> collectListModelProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private mg.a_2<CollectListContractModel> modelProvider;
    private mg.a_2<CollectListContractView> viewProvider;
    private mg.a_2<CollectListPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerCollectListComponent(Builder builder) {
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order matters: each factory takes providers created on earlier lines. The repository
        // comes before the model, and the model and view come before the presenter.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.collectListModelProvider = lg.a_2.b(CollectListModel_Factory.create(repositoryManagerProvider));
        this.modelProvider = lg.a_2.b(CollectListModule_ProvideModelFactory.create(builder.collectListModule, collectListModelProvider));
        this.viewProvider = lg.a_2.b(CollectListModule_ProvideViewFactory.create(builder.collectListModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = lg.a_2.b(CollectListPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider));
    }

    @Override
    public void inject(CollectListFragment fragment) {
        injectFragment(fragment);
    }

    private CollectListFragment injectFragment(CollectListFragment instance) {
        // Injection only hands the presenter to the fragment.
        com.jess.arms.base.b_2.a(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private CollectListModule collectListModule;
        private ve.a_2 appComponent;

        private Builder() {
        }

        public Builder collectListModule(CollectListModule collectListModule) {
            this.collectListModule = lg.d_2.a(collectListModule);
            return this;
        }

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = lg.d_2.a(appComponent);
            return this;
        }

        /**
         * Both the module and the app component must be set. Otherwise build throws
         * IllegalStateException naming the missing one.
         */
        public CollectListFragmentInjector build() {
            if (collectListModule == null) {
                throw new IllegalStateException(CollectListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectListComponent(this);
        }
    }

    /**
     * Reads the error handler from the app component on every get instead of keeping it.
     */
    private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        ErrorHandlerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return lg.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the repository manager from the app component on every get instead of keeping it.
     */
    private static class RepositoryManagerProvider implements mg.a_2<h_2> {
        private final ve.a_2 appComponent;

        RepositoryManagerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h_2 get() {
            return lg.d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

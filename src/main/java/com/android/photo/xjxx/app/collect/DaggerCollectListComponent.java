/*
 * Wires the favourites screen through Dagger: it combines the app-wide AppComponent, which
 * supplies the repository manager and error handler, with CollectListModule, which supplies the
 * view and model. Builder checks that both are set, initialize chains providers from repository
 * manager to model to presenter, and inject places the presenter into the fragment's mPresenter
 * field. Each component builds at most one model and one presenter.
 */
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

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class DaggerCollectListComponent implements CollectListFragmentInjector {
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<CollectListModel> collectListModelProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<CollectListContractModel> modelProvider;
    private Provider<CollectListContractView> viewProvider;
    private Provider<CollectListPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerCollectListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Providers are created in dependency order, each built from those above it; DoubleCheck makes
     * each wrapped provider build its object once and then return that same instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.collectListModelProvider = DoubleCheck.provider(CollectListModel_Factory.create(repositoryManagerProvider));
        this.modelProvider = DoubleCheck.provider(CollectListModule_ProvideModelFactory.create(builder.collectListModule, collectListModelProvider));
        this.viewProvider = DoubleCheck.provider(CollectListModule_ProvideViewFactory.create(builder.collectListModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(CollectListPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider));
    }

    @Override
    public void inject(CollectListFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Only the presenter is injected here; the first get() creates it along with its model and
     * view.
     */
    private CollectListFragment injectFragment(CollectListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private CollectListModule collectListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder collectListModule(CollectListModule collectListModule) {
            // Null arguments are rejected here, and build rejects a builder where either setter
            // was never called.
            this.collectListModule = Preconditions.checkNotNull(collectListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CollectListFragmentInjector build() {
            if (collectListModule == null) {
                throw new IllegalStateException(CollectListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectListComponent(this);
        }
    }

    /**
     * Asks the AppComponent on each get() and throws if it returns null; the presenter provider
     * above calls it only once.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the repository manager, which the model factory uses to reach the Retrofit
     * service.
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
}

/*
 * Builds the object graph for the dance list screen and injects the presenter into
 * DanceListFragment. The Builder takes an AppComponent and a DanceListModule, and both are
 * required. initialize then wires providers in dependency order: the repository manager from the
 * AppComponent, the model on top of it, the data source and view from the module, and finally the
 * presenter, which also gets the error-handler provider. Each DoubleCheck-wrapped provider creates
 * its object once per component, so repeated inject calls on one component reuse the same
 * presenter.
 */
package com.android.photo.xjxx.app.dance.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dance.inject.DanceListComponent;
import dance.inject.DanceListDataSource;
import dance.inject.DanceListModelFactory;
import dance.inject.DanceListModule;
import dance.inject.DanceListModule_ProvideDataSourceFactory;
import dance.inject.DanceListModule_ProvideViewFactory;
import dance.inject.DanceListPresenterFactory;
import dance.inject.DanceListView;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class DaggerDanceListComponent implements DanceListComponent {
    private RepositoryProvider repositoryProvider;
    private Provider<DanceListModel> modelProvider;
    private Provider<DanceListDataSource> modelInterfaceProvider;
    private Provider<DanceListView> viewProvider;

    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<DanceListPresenter> presenterProvider;

    private DaggerDanceListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters because each factory is handed providers created before it, and the
     * presenter factory needs the data source, view and error-handler providers to exist already.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        
        this.modelProvider = DoubleCheck.provider(DanceListModelFactory.create(repositoryProvider));
        this.modelInterfaceProvider = DoubleCheck.provider(DanceListModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
        this.viewProvider = DoubleCheck.provider(DanceListModule_ProvideViewFactory.create(builder.module));
        
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(DanceListPresenterFactory.create(modelInterfaceProvider, viewProvider, errorHandlerProvider));
    }

    @Override
    public void inject(DanceListFragment fragment) {
        injectFragment(fragment);
    }

    private DanceListFragment injectFragment(DanceListFragment fragment) {
        // Pulls the single presenter instance and stores it in the fragment's mPresenter field,
        // which the fragment checks for null before each call.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    /**
     * Reads the error handler from the AppComponent on every get rather than caching it. A null
     * return fails with a NullPointerException carrying the message below.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Does the same lazy lookup for the repository manager, which the model factory uses to build
     * DanceListModel.
     */
    private static class RepositoryProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private DanceListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must have been called. A missing value is reported by its class name in an
         * IllegalStateException, and the setters themselves reject null.
         */
        public DanceListComponent build() {
            if (null == module) {
                throw new IllegalStateException(DanceListModule.class.getCanonicalName() + " must be set");
            }
            if (null == appComponent) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDanceListComponent(this);
        }

        public Builder module(DanceListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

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

/**
 * Builds the dance list presenter from the module and the app component and hands it to the
 * fragment.
 */
public final class DaggerDanceListComponent implements DanceListComponent {
    private RepositoryProvider repositoryProvider;
    private mg.a_2<DanceListModel> modelProvider;
    private mg.a_2<DanceListDataSource> modelInterfaceProvider;
    private mg.a_2<DanceListView> viewProvider;

    private RxErrorHandlerProvider errorHandlerProvider;
    private mg.a_2<DanceListPresenter> presenterProvider;

    private DaggerDanceListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the model provider feeds the data source provider, which the presenter needs
     * along with the view and error handler.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider = new RepositoryProvider(builder.appComponent);
        
        this.modelProvider = lg.a_2.b(DanceListModelFactory.create(repositoryProvider));
        this.modelInterfaceProvider = lg.a_2.b(DanceListModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
        this.viewProvider = lg.a_2.b(DanceListModule_ProvideViewFactory.create(builder.module));
        
        // The error handler is read from the app component each time get is called.
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = lg.a_2.b(DanceListPresenterFactory.create(modelInterfaceProvider, viewProvider, errorHandlerProvider));
    }

    @Override
    public void inject(DanceListFragment fragment) {
        injectFragment(fragment);
    }

    private DanceListFragment injectFragment(DanceListFragment fragment) {
        // Each inject call hands the fragment the object returned by presenterProvider.get().
        com.jess.arms.base.b_2.a(fragment, presenterProvider.get());
        return fragment;
    }

    private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 component;

        RxErrorHandlerProvider(ve.a_2 component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            // The component's value is passed through a check whose message rejects null.
            return lg.d_2.b(component.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryProvider implements mg.a_2<xe.h_2> {
        private final ve.a_2 component;

        RepositoryProvider(ve.a_2 component) {
            this.component = component;
        }

        @Override
        public xe.h_2 get() {
            return lg.d_2.b(component.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both module and appComponent must be set before build, or build throws
     * IllegalStateException.
     */
    public static final class Builder {
        private DanceListModule module;
        private ve.a_2 appComponent;

        private Builder() {
        }

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = lg.d_2.a(appComponent);
            return this;
        }

        public DanceListComponent build() {
            if (null == module) {
                throw new IllegalStateException(DanceListModule.class.getCanonicalName() + " must be set");
            }
            if (null == appComponent) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerDanceListComponent(this);
        }

        public Builder module(DanceListModule module) {
            this.module = lg.d_2.a(module);
            return this;
        }
    }
}

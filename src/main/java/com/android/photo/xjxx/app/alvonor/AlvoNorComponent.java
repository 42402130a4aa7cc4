package com.android.photo.xjxx.app.alvonor;

import com.jess.arms.base.BaseActivity_MembersInjector;

import alvonor.di.AlvoNorInjector;
import alvonor.di.AlvoNorModelFactory;
import alvonor.di.AlvoNorModule;
import alvonor.di.AlvoNorModule_ProvideServiceFactory;
import alvonor.di.AlvoNorModule_ProvideViewFactory;
import alvonor.di.AlvoNorPresenterFactory;
import alvonor.di.AlvoNorService;
import alvonor.di.AlvoNorView;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the dress-video screen. The model, service, view and presenter providers are each built
 * once per component in initialize().
 */
public final class AlvoNorComponent implements AlvoNorInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    private mg.a_2<AlvoNorModel> alvoNorModelProvider;

    private mg.a_2<AlvoNorService> provideServiceProvider;

    private mg.a_2<AlvoNorView> provideViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private mg.a_2<AlvoNorPresenter> alvoNorPresenterProvider;

    private AlvoNorComponent(Builder builder) {
        // The builder has already checked that module and appComponent are set, so initialize()
        // can use them directly.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from ones created above it. The presenter needs the
     * service, the view and the error handler, and the service needs the model.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
        alvoNorModelProvider = lg.a_2.b(AlvoNorModelFactory.create(repositoryManagerProvider));
        provideServiceProvider = lg.a_2.b(AlvoNorModule_ProvideServiceFactory.create(Builder.moduleOf(builder), alvoNorModelProvider));
        provideViewProvider = lg.a_2.b(AlvoNorModule_ProvideViewFactory.create(Builder.moduleOf(builder)));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
        alvoNorPresenterProvider = lg.a_2.b(AlvoNorPresenterFactory.create(provideServiceProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private AlvoNorActivity injectAlvoNorActivity(AlvoNorActivity activity) {
        // The activity gets its presenter through the base activity's injector rather than through
        // a field of its own.
        BaseActivity_MembersInjector.injectMPresenter(activity, alvoNorPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(AlvoNorActivity activity) {
        injectAlvoNorActivity(activity);
    }

    /**
     * Reads the error handler from the app component on every get(), with no caching in this
     * class.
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
     * Reads the repository manager from the app component on every get(). The model factory uses
     * it to construct AlvoNorModel.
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
        private AlvoNorModule module;

        private ve.a_2 appComponent;

        private Builder() {
        }

        static ve.a_2 appComponentOf(Builder builder) {
            return builder.appComponent;
        }

        static AlvoNorModule moduleOf(Builder builder) {
            return builder.module;
        }

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }

        /**
         * Both the module and the app component are required. Whichever is missing is named in the
         * exception, and the module is checked first.
         */
        public AlvoNorInjector build() {
            if (module == null) {
                throw new IllegalStateException(AlvoNorModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new AlvoNorComponent(this);
        }

        public Builder module(AlvoNorModule module) {
            this.module = d_2.a(module);
            return this;
        }
    }
}

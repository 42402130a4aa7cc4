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

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

/**
 * Wires the dress-video screen. The model, service, view and presenter providers are each built
 * once per component in initialize().
 */
public final class AlvoNorComponent implements AlvoNorInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<AlvoNorModel> alvoNorModelProvider;

    private Provider<AlvoNorService> provideServiceProvider;

    private Provider<AlvoNorView> provideViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<AlvoNorPresenter> alvoNorPresenterProvider;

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
        alvoNorModelProvider = DoubleCheck.provider(AlvoNorModelFactory.create(repositoryManagerProvider));
        provideServiceProvider = DoubleCheck.provider(AlvoNorModule_ProvideServiceFactory.create(Builder.moduleOf(builder), alvoNorModelProvider));
        provideViewProvider = DoubleCheck.provider(AlvoNorModule_ProvideViewFactory.create(Builder.moduleOf(builder)));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
        alvoNorPresenterProvider = DoubleCheck.provider(AlvoNorPresenterFactory.create(provideServiceProvider, provideViewProvider, rxErrorHandlerProvider));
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
     * Reads the repository manager from the app component on every get(). The model factory uses
     * it to construct AlvoNorModel.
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

    public static final class Builder {
        private AlvoNorModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        static AppComponent appComponentOf(Builder builder) {
            return builder.appComponent;
        }

        static AlvoNorModule moduleOf(Builder builder) {
            return builder.module;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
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
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AlvoNorComponent(this);
        }

        public Builder module(AlvoNorModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

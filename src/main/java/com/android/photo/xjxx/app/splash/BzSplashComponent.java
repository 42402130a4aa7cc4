package com.android.photo.xjxx.app.splash;

import app.splash.SplashApi;
import app.splash.SplashInjector;
import app.splash.SplashModelFactory;
import app.splash.SplashModule;
import app.splash.SplashPresenterFactory;
import app.splash.SplashProvideServiceFactory;
import app.splash.SplashProvideViewFactory;
import app.splash.SplashView;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Builds the splash screen's injection graph once, from a module and an app component, and injects
 * that graph's presenter into each BzSplashActivity passed to inject.
 */
public final class BzSplashComponent implements SplashInjector {
    private mg.a_2<BzSplashModel> splashModelProvider;

    private mg.a_2<BzSplashPresenter> presenterProvider;

    private com.android.photo.xjxx.app.splash.BzSplashComponent.RepositoryManagerProvider repositoryManagerProvider;

    private com.android.photo.xjxx.app.splash.BzSplashComponent.RxErrorHandlerProvider rxErrorHandlerProvider;

    private mg.a_2<SplashApi> appDataProvider;

    private mg.a_2<SplashView> dataProvider;

    private BzSplashComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created from ones assigned above it. The model comes before
     * the service, and the service, view and error handler come before the presenter.
     */
    private void initialize(final Builder builder) {
        // The repository manager and error handler are read from the app component on every get
        // call, not when the component is built.
        this.repositoryManagerProvider = new com.android.photo.xjxx.app.splash.BzSplashComponent.RepositoryManagerProvider(builder.appComponent);
        this.splashModelProvider = lg.a_2.b(SplashModelFactory.create(repositoryManagerProvider));
        this.appDataProvider = lg.a_2.b(SplashProvideServiceFactory.create(builder.module, splashModelProvider));
        this.dataProvider = lg.a_2.b(SplashProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new com.android.photo.xjxx.app.splash.BzSplashComponent.RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = lg.a_2.b(SplashPresenterFactory.create(appDataProvider, dataProvider, rxErrorHandlerProvider));
    }

    private BzSplashActivity injectActivity(BzSplashActivity instance) {
        // The presenter is requested here, at injection time, and not in the constructor.
        com.jess.arms.base.a_2.a(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BzSplashActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private ve.a_2 appComponent;

        private SplashModule module;

        private Builder() {
        }

        public BzSplashComponent.Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }

        public BzSplashComponent.Builder module(SplashModule module) {
            this.module = d_2.a(module);
            return this;
        }

        /**
         * Both the module and the app component are required. A missing one fails here with an
         * IllegalStateException naming its class, rather than later inside a provider.
         */
        public SplashInjector build() {
            if ((module) == null) {
                throw new IllegalStateException(((SplashModule.class.getCanonicalName()) + " must be set"));
            }
            if ((appComponent) == null) {
                throw new IllegalStateException(((ve.a_2.class.getCanonicalName()) + " must be set"));
            }
            return new BzSplashComponent(this);
        }
    }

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
}

package com.android.photo.xjxx.app.create.produce;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import brilator.BrilaTorActivityInjector;
import brilator.BrilaTorApi;
import brilator.BrilaTorModelFactory;
import brilator.BrilaTorModule;
import brilator.BrilaTorPresenterFactory;
import brilator.BrilaTorServiceFactory;
import brilator.BrilaTorView;
import brilator.BrilaTorViewFactory;

import xe.h_2;

/**
 * 为 BrilaTorActivity 注入 Presenter 的组件实现
 */
public final class BrilaTorComponent implements BrilaTorActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private mg.a_2<BrilaTorModel> brilaTorModelProvider;
    private mg.a_2<BrilaTorApi> provideModelProvider;
    private mg.a_2<BrilaTorView> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private mg.a_2<BrilaTorPresenter> brilaTorPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is built from ones created above it. The model comes
     * before the service, and the service, view and error handler come before the presenter.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        brilaTorModelProvider = lg.a_2.b(BrilaTorModelFactory.create(repositoryManagerProvider));
        provideModelProvider = lg.a_2.b(BrilaTorServiceFactory.create(builder.module, brilaTorModelProvider));
        provideViewProvider = lg.a_2.b(BrilaTorViewFactory.create(builder.module));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        brilaTorPresenterProvider = lg.a_2.b(
                BrilaTorPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private BrilaTorActivity injectBrilaTorActivity(BrilaTorActivity activity) {
        com.jess.arms.base.a_2.a(activity, brilaTorPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(BrilaTorActivity activity) {
        injectBrilaTorActivity(activity);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs.
     */
    private BrilaTorComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Looks up the error handler from the app component on every get() call.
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
     * Looks up the repository manager from the app component on every get() call.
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

    /**
     * Both module and appComponent must be set before build(). If either is missing, build()
     * throws IllegalStateException naming the missing type.
     */
    public static final class Builder {
        private BrilaTorModule module;
        private ve.a_2 appComponent;

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }

        public BrilaTorActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(BrilaTorModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new BrilaTorComponent(this);
        }

        public Builder module(BrilaTorModule module) {
            this.module = d_2.a(module);
            return this;
        }

        private Builder() {
        }
    }
}

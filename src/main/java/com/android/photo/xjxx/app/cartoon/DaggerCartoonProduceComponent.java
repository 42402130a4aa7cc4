package com.android.photo.xjxx.app.cartoon;

import cartoon.produce.di.CartoonProduceApi;
import cartoon.produce.di.CartoonProduceApiFactory;
import cartoon.CartoonProduceComponent;
import cartoon.produce.di.CartoonProduceModelFactory;
import cartoon.produce.di.CartoonProduceModule;
import cartoon.produce.di.CartoonProducePresenterFactory;
import cartoon.produce.di.CartoonProduceView;
import cartoon.produce.di.CartoonProduceViewFactory;

import com.jess.arms.base.BaseActivity_MembersInjector;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the cartoon-produce screen. Instances come only from Builder, which refuses to build until
 * both the module and the app component are set.
 */
public final class DaggerCartoonProduceComponent implements CartoonProduceComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private mg.a_2<CartoonProduceModel> cartoonProduceModelProvider;
    private mg.a_2<CartoonProduceApi> provideCartoonProduceApiProvider;
    private mg.a_2<CartoonProduceView> provideCartoonProduceViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private mg.a_2<CartoonProducePresenter> cartoonProducePresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created before the providers that take it, so keep this order: the model
     * provider before the API provider, and the API, view and error-handler providers before the
     * presenter provider.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        cartoonProduceModelProvider = lg.a_2.b(CartoonProduceModelFactory.create(repositoryManagerProvider));
        provideCartoonProduceApiProvider = lg.a_2.b(
                CartoonProduceApiFactory.create(builder.cartoonProduceModule, cartoonProduceModelProvider));
        provideCartoonProduceViewProvider = lg.a_2.b(CartoonProduceViewFactory.create(builder.cartoonProduceModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        cartoonProducePresenterProvider = lg.a_2.b(CartoonProducePresenterFactory.create(
                provideCartoonProduceApiProvider, provideCartoonProduceViewProvider, rxErrorHandlerProvider));
    }

    /**
     * Only the presenter is injected; it comes from cartoonProducePresenterProvider.get().
     */
    private CartoonProduceActivity injectCartoonProduceActivity(CartoonProduceActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, cartoonProducePresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(CartoonProduceActivity activity) {
        injectCartoonProduceActivity(activity);
    }

    private DaggerCartoonProduceComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Holds the app component and asks it for the handler on each get() call instead of keeping a
     * handler.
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
     * Like RxErrorHandlerProvider, reads from the app component on every get() call.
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
        private CartoonProduceModule cartoonProduceModule;
        private ve.a_2 appComponent;

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }

        /**
         * A missing setter call fails here with IllegalStateException naming the unset type, so
         * the problem shows at build time rather than during injection.
         */
        public CartoonProduceComponent build() {
            if (cartoonProduceModule == null) {
                throw new IllegalStateException(CartoonProduceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCartoonProduceComponent(this);
        }

        public Builder cartoonProduceModule(CartoonProduceModule cartoonProduceModule) {
            this.cartoonProduceModule = d_2.a(cartoonProduceModule);
            return this;
        }

        /**
         * Private so a Builder is only obtained through builder().
         */
        private Builder() {}
    }
}

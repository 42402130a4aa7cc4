package com.android.photo.xjxx.app.order.ui;

import com.jess.arms.base.BaseActivity_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import order.di.OrderActivityInjector;
import order.di.OrderApi;
import order.di.OrderModelFactory;
import order.di.OrderModule;
import order.di.OrderModuleApiFactory;
import order.di.OrderModuleViewFactory;
import order.di.OrderPresenterFactory;
import order.di.OrderView;

import xe.h_2;

/**
 * Wires the presenter for OrderActivity. It can only be created through the builder, which
 * requires both the module and the app component.
 */
public final class OrderComponent implements OrderActivityInjector {
    private ErrorHandlerProvider errorHandlerProvider;
    private mg.a_2<OrderApi> repositoryProvider;

    private ServiceProvider serviceProvider;

    private mg.a_2<OrderModel> modelProvider;

    private mg.a_2<OrderView> viewProvider;

    private mg.a_2<OrderPresenter> presenterProvider;

    public static OrderComponentBuilder builder() {
        return new OrderComponentBuilder();
    }

    private void initialize(final OrderComponentBuilder builder) {
        this.serviceProvider = new ServiceProvider(builder.getAppComponent());
        // Order matters: the model comes before the repository because the repository factory
        // takes the model provider. Repository, view and error handler must all exist before the
        // presenter.
        this.modelProvider = lg.a_2.b(
                OrderModelFactory.create(serviceProvider));
        this.repositoryProvider = lg.a_2.b(
                OrderModuleApiFactory.create(builder.getRepositoryModule(), modelProvider));
        this.viewProvider = lg.a_2.b(OrderModuleViewFactory.create(builder.getRepositoryModule()));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.getAppComponent());
        this.presenterProvider = lg.a_2.b(
                OrderPresenterFactory.create(
                        repositoryProvider, viewProvider, errorHandlerProvider));
    }

    private OrderActivity injectActivity(OrderActivity instance) {
        // The presenter is the only member injected into the activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(OrderActivity activity) {
        injectActivity(activity);
    }

    private OrderComponent(final OrderComponentBuilder builder) {
        initialize(builder);
    }

    public static final class OrderComponentBuilder {
        private OrderModule repositoryModule;
        private ve.a_2 appComponent;

        public OrderComponentBuilder setRepositoryModule(final OrderModule repositoryModule) {
            this.repositoryModule = lg.d_2.a(repositoryModule);
            return this;
        }

        public OrderComponentBuilder setAppComponent(final ve.a_2 appComponent) {
            this.appComponent = lg.d_2.a(appComponent);
            return this;
        }

        /**
         * Missing either dependency fails here with the class name, rather than later during
         * injection.
         */
        public OrderActivityInjector build() {
            if (repositoryModule == null) {
                throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new OrderComponent(this);
        }

        /**
         * Private, so a builder can only be obtained through OrderComponent.builder().
         */
        private OrderComponentBuilder() {
        }

        private ve.a_2 getAppComponent() {
            return appComponent;
        }

        private OrderModule getRepositoryModule() {
            return repositoryModule;
        }
    }

    private static class ServiceProvider implements mg.a_2<h_2> {
        private final ve.a_2 appComponent;

        ServiceProvider(final ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The message states that a null return from this component method is not allowed.
         */
        @Override
        public h_2 get() {
            return lg.d_2.b(appComponent.g(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        ErrorHandlerProvider(final ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same null rule as ServiceProvider, applied to the app component's error handler.
         */
        @Override
        public RxErrorHandler get() {
            return lg.d_2.b(appComponent.e(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}

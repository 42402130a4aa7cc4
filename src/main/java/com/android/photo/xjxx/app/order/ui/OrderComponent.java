/*
 * Wires the order screen's dependencies by hand. A builder collects an OrderModule and an
 * AppComponent, the constructor chains providers built from them, and inject hands the resulting
 * presenter to an OrderActivity. Values flow from the app's repository manager to the model, the
 * API, the view and finally the presenter. The model, API, view and presenter providers are
 * wrapped in DoubleCheck, so one component returns a single cached instance of each.
 */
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

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

public final class OrderComponent implements OrderActivityInjector {
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<OrderApi> repositoryProvider;

    private ServiceProvider serviceProvider;

    private Provider<OrderModel> modelProvider;

    private Provider<OrderView> viewProvider;

    private Provider<OrderPresenter> presenterProvider;

    public static OrderComponentBuilder builder() {
        return new OrderComponentBuilder();
    }

    /**
     * Order matters: each factory receives the provider field's value at the moment it is created.
     * So serviceProvider must exist before the model, the model before the API, and API, view and
     * error handler before the presenter.
     */
    private void initialize(final OrderComponentBuilder builder) {
        this.serviceProvider = new ServiceProvider(builder.getAppComponent());
        this.modelProvider = DoubleCheck.provider(
                OrderModelFactory.create(serviceProvider));
        this.repositoryProvider = DoubleCheck.provider(
                OrderModuleApiFactory.create(builder.getRepositoryModule(), modelProvider));
        this.viewProvider = DoubleCheck.provider(OrderModuleViewFactory.create(builder.getRepositoryModule()));
        // Not wrapped in DoubleCheck, so every get() asks the AppComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.getAppComponent());
        this.presenterProvider = DoubleCheck.provider(
                OrderPresenterFactory.create(
                        repositoryProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * Because presenterProvider is cached, several activities injected through the same component
     * get the same presenter.
     */
    private OrderActivity injectActivity(OrderActivity instance) {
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

    /**
     * Both setters must be called before build. Each rejects null at once through checkNotNull.
     * build throws IllegalStateException naming whichever value is still missing, checking the
     * module first.
     */
    public static final class OrderComponentBuilder {
        private OrderModule repositoryModule;
        private AppComponent appComponent;

        public OrderComponentBuilder setRepositoryModule(final OrderModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public OrderComponentBuilder setAppComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public OrderActivityInjector build() {
            if (repositoryModule == null) {
                throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OrderComponent(this);
        }

        private OrderComponentBuilder() {
        }

        private AppComponent getAppComponent() {
            return appComponent;
        }

        private OrderModule getRepositoryModule() {
            return repositoryModule;
        }
    }

    /**
     * Adapts the AppComponent's repository manager to a Provider. It looks the manager up on every
     * get() and throws NullPointerException with the given message if the component returns null.
     */
    private static class ServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lookup-per-call pattern as ServiceProvider, for the app-wide RxErrorHandler.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}

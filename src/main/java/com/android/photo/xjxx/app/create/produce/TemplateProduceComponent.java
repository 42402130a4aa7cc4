/*
 * Builds the presenter for TemplateProduceActivity and places it in the activity's mPresenter
 * field. Builder collects the module and the app component, and build() checks both before the
 * private constructor runs initialize(), which wires providers into a chain. That chain runs from
 * the repository manager to the model, then to the service and on to the presenter, with the view
 * and the error handler as the presenter's other inputs. inject() pulls the presenter from the end
 * of that chain. Each DoubleCheck provider caches its value, so one component hands out one
 * presenter no matter how often inject() runs.
 */
package com.android.photo.xjxx.app.create.produce;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import templateproduce.TemplateProduceActivityInjector;
import templateproduce.TemplateProduceApi;
import templateproduce.TemplateProduceModelFactory;
import templateproduce.TemplateProduceModule;
import templateproduce.TemplateProducePresenterFactory;
import templateproduce.TemplateProduceServiceFactory;
import templateproduce.TemplateProduceView;
import templateproduce.TemplateProduceViewFactory;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * 为 TemplateProduceActivity 注入 Presenter 的组件实现
 */
public final class TemplateProduceComponent implements TemplateProduceActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * The model provider feeds provideModelProvider, which despite its name yields
     * TemplateProduceApi, the service built by the module from the model.
     */
    private Provider<TemplateProduceModel> brilaTorModelProvider;
    private Provider<TemplateProduceApi> provideModelProvider;
    private Provider<TemplateProduceView> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<TemplateProducePresenter> brilaTorPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is built from ones created above it. The model comes
     * before the service, and the service, view and error handler come before the presenter.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck creates the model on the first get() and returns that same instance
        // afterwards; the repository manager is read from the app component at that moment.
        brilaTorModelProvider = DoubleCheck.provider(TemplateProduceModelFactory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(TemplateProduceServiceFactory.create(builder.module, brilaTorModelProvider));
        // The view comes from the module alone and does not depend on the repository chain.
        provideViewProvider = DoubleCheck.provider(TemplateProduceViewFactory.create(builder.module));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is cached, so two inject() calls on one component give both activities the
        // same presenter instance.
        brilaTorPresenterProvider = DoubleCheck.provider(
                TemplateProducePresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private TemplateProduceActivity injectTemplateProduceActivity(TemplateProduceActivity activity) {
        // This get() triggers creation of the whole chain on first use: presenter, service, model,
        // repository manager, view and error handler.
        BaseActivity_MembersInjector.injectMPresenter(activity, brilaTorPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(TemplateProduceActivity activity) {
        // The returned activity is discarded; only the field assignment matters.
        injectTemplateProduceActivity(activity);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs.
     */
    private TemplateProduceComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Looks up the error handler from the app component on every get() call.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Preconditions.checkNotNull throws NullPointerException with this message if the app
            // component returns null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Looks up the repository manager from the app component on every get() call.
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

    /**
     * Both module and appComponent must be set before build(). If either is missing, build()
     * throws IllegalStateException naming the missing type.
     */
    public static final class Builder {
        private TemplateProduceModule module;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here at once rather than in build(); calling the setter twice
            // keeps the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public TemplateProduceActivityInjector build() {
            // The module is checked first, so when both inputs are missing the message names the
            // module.
            if (module == null) {
                throw new IllegalStateException(TemplateProduceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TemplateProduceComponent(this);
        }

        public Builder module(TemplateProduceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Private, so builders come only from the static builder() method.
         */
        private Builder() {
        }
    }
}

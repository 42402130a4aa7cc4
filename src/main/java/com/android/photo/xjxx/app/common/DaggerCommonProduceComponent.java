/*
 * Builds the object graph that gives CommonProduceActivity its presenter. Builder collects a
 * ProduceModule and an AppComponent, and build() rejects either one if it is missing. The private
 * constructor then runs initialize, which chains the providers: the app component's repository
 * manager feeds the common model, the module adapts that model to ProduceModel and supplies the
 * ProduceView, and both go with the app's RxErrorHandler into the presenter factory. DoubleCheck
 * wrapping makes each wrapped provider create its object once per component, so repeated inject
 * calls on one component reuse the same presenter. inject only sets the activity's mPresenter.
 */
package com.android.photo.xjxx.app.common;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.produce.CommonProduceModelFactory;
import app.produce.ProduceActivityInjector;
import app.produce.ProduceModel;
import app.produce.ProduceModelFactory;
import app.produce.ProduceModule;
import app.produce.ProducePresenterFactory;
import app.produce.ProduceView;
import app.produce.ProduceViewFactory;

public final class DaggerCommonProduceComponent implements ProduceActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Memoized CommonProduceModel; it is the input that commonProduceModelProviderFactory adapts
     * to ProduceModel.
     */
    private Provider<CommonProduceModel> commonProduceModelProvider;

    private Provider<ProduceModel> commonProduceModelProviderFactory;

    private Provider<ProduceView> commonProduceModuleProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<CommonProducePresenter> commonProducePresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters here: each provider is built from the ones assigned above it, so moving an
        // assignment down would hand a null provider to a factory. The repository manager provider
        // is assigned inline inside this factory call.
        this.commonProduceModelProvider =
                DoubleCheck.provider(CommonProduceModelFactory.create(
                        this.repositoryManagerProvider =
                                new RepositoryManagerProvider(Builder.getAppComponent(builder))));
        this.commonProduceModelProviderFactory =
                DoubleCheck.provider(
                        ProduceModelFactory.create(Builder.getProduceModule(builder), this.commonProduceModelProvider));
        this.commonProduceModuleProvider =
                DoubleCheck.provider(ProduceViewFactory.create(Builder.getProduceModule(builder)));
        // Not wrapped in DoubleCheck, so every get() asks the app component again instead of
        // caching the handler.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.getAppComponent(builder));
        this.commonProducePresenterProvider =
                DoubleCheck.provider(
                        ProducePresenterFactory.create(
                                this.commonProduceModelProviderFactory,
                                this.commonProduceModuleProvider,
                                rxErrorHandlerProvider));
    }

    /**
     * The presenter comes from a DoubleCheck provider, so two activities injected through the same
     * component receive the same presenter instance.
     */
    private CommonProduceActivity injectActivity(CommonProduceActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.commonProducePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(CommonProduceActivity activity) {
        injectActivity(activity);
    }

    /**
     * Private, so components exist only through Builder.build(), after its null checks have
     * passed.
     */
    private DaggerCommonProduceComponent(Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        private ProduceModule produceModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * These static accessors let initialize read the builder's fields; they return null for
         * any setter that was never called.
         */
        static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        static ProduceModule getProduceModule(Builder builder) {
            return builder.produceModule;
        }

        public Builder produceModule(ProduceModule produceModule) {
            // checkNotNull throws NullPointerException on a null module, so null is never stored
            // here; build() catches only the case where this setter was never called.
            this.produceModule = Preconditions.checkNotNull(produceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns the component typed as ProduceActivityInjector; both inputs must have been set
         * first, or it throws IllegalStateException naming the missing type.
         */
        public ProduceActivityInjector build() {
            if (produceModule == null) {
                throw new IllegalStateException(ProduceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommonProduceComponent(this);
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler() to the Provider interface, throwing
     * NullPointerException with the given message if the app component returns null.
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
     * Same adapter for repositoryManager(); the manager is fetched from the app component on every
     * get(), and the DoubleCheck model provider above it calls get() once.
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
}

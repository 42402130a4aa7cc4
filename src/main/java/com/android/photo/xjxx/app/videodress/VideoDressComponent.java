/*
 * Builds the dependency graph for the video dress screen and injects its presenter into
 * VideoDressActivity. The Builder must receive both a VideoDressModule and an AppComponent before
 * build. initialize then chains the providers: the app component's repository manager feeds the
 * model, the model feeds the module's service, and the service, the view and the app's
 * RxErrorHandler feed the presenter. inject only sets the activity's presenter field, reading it
 * from a memoized provider.
 */
package com.android.photo.xjxx.app.videodress;

import com.jess.arms.base.BaseActivity_MembersInjector;

import videodress.di.VideoDressInjector;
import videodress.di.VideoDressModelFactory;
import videodress.di.VideoDressModule;
import videodress.di.VideoDressModule_ProvideServiceFactory;
import videodress.di.VideoDressModule_ProvideViewFactory;
import videodress.di.VideoDressPresenterFactory;
import videodress.di.VideoDressService;
import videodress.di.VideoDressView;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

public final class VideoDressComponent implements VideoDressInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Wrapped in DoubleCheck, so one VideoDressModel is created per component and shared by every
     * later get().
     */
    private Provider<VideoDressModel> alvoNorModelProvider;

    private Provider<VideoDressService> provideServiceProvider;

    private Provider<VideoDressView> provideViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<VideoDressPresenter> alvoNorPresenterProvider;

    private VideoDressComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
        alvoNorModelProvider = DoubleCheck.provider(VideoDressModelFactory.create(repositoryManagerProvider));
        provideServiceProvider = DoubleCheck.provider(VideoDressModule_ProvideServiceFactory.create(Builder.moduleOf(builder), alvoNorModelProvider));
        provideViewProvider = DoubleCheck.provider(VideoDressModule_ProvideViewFactory.create(Builder.moduleOf(builder)));
        // Unlike the memoized providers, this one asks the app component again on each get.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
        // The presenter provider is memoized, so calling inject twice on the same component gives
        // both activities the same presenter instance. Build a new component for each activity.
        alvoNorPresenterProvider = DoubleCheck.provider(VideoDressPresenterFactory.create(provideServiceProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private VideoDressActivity injectVideoDressActivity(VideoDressActivity activity) {
        // The presenter is created lazily here on the first get, which also creates the model,
        // service and view it depends on.
        BaseActivity_MembersInjector.injectMPresenter(activity, alvoNorPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(VideoDressActivity activity) {
        injectVideoDressActivity(activity);
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from the app component becomes a NullPointerException here instead of
            // reaching the presenter.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the repository manager from the app component on every get(). The model factory uses
     * it to construct VideoDressModel.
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
        private VideoDressModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * These static accessors let initialize read the builder's private fields without exposing
         * public getters.
         */
        static AppComponent appComponentOf(Builder builder) {
            return builder.appComponent;
        }

        static VideoDressModule moduleOf(Builder builder) {
            return builder.module;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked first, so when neither is set the message names VideoDressModule.
         * Each setter already rejects null arguments.
         */
        public VideoDressInjector build() {
            if (module == null) {
                throw new IllegalStateException(VideoDressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new VideoDressComponent(this);
        }

        public Builder module(VideoDressModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

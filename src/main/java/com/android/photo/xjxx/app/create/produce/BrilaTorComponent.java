package com.android.photo.xjxx.app.create.produce;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import brilator.BrilaTorActivityInjector;
import brilator.BrilaTorApi;
import brilator.BrilaTorModelFactory;
import brilator.BrilaTorModule;
import brilator.BrilaTorPresenterFactory;
import brilator.BrilaTorServiceFactory;
import brilator.BrilaTorView;
import brilator.BrilaTorViewFactory;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * 为 BrilaTorActivity 注入 Presenter 的组件实现
 */
public final class BrilaTorComponent implements BrilaTorActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<BrilaTorModel> brilaTorModelProvider;
    private Provider<BrilaTorApi> provideModelProvider;
    private Provider<BrilaTorView> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<BrilaTorPresenter> brilaTorPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is built from ones created above it. The model comes
     * before the service, and the service, view and error handler come before the presenter.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        brilaTorModelProvider = DoubleCheck.provider(BrilaTorModelFactory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(BrilaTorServiceFactory.create(builder.module, brilaTorModelProvider));
        provideViewProvider = DoubleCheck.provider(BrilaTorViewFactory.create(builder.module));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        brilaTorPresenterProvider = DoubleCheck.provider(
                BrilaTorPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    private BrilaTorActivity injectBrilaTorActivity(BrilaTorActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, brilaTorPresenterProvider.get());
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
        private BrilaTorModule module;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BrilaTorActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(BrilaTorModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BrilaTorComponent(this);
        }

        public Builder module(BrilaTorModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }
    }
}

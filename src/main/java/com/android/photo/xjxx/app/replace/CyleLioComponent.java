package com.android.photo.xjxx.app.replace;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.cylelio.di.CyleLioInjector;
import app.cylelio.di.CyleLioModelContract;
import app.cylelio.di.CyleLioModelFactory;
import app.cylelio.di.CyleLioModule;
import app.cylelio.di.CyleLioModule_ProvideModelContractFactory;
import app.cylelio.di.CyleLioModule_ProvideViewFactory;
import app.cylelio.di.CyleLioPresenter_Factory;
import app.cylelio.di.CyleLioViewContract;

// Wires the model, view and presenter providers of the replace-clothes screen.
public final class CyleLioComponent implements CyleLioInjector {
    /**
     * Not wrapped in DoubleCheck, so every get() asks appComponent again for the repository
     * manager.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<CyleLioModel> cyleLioModelProvider;
    private Provider<CyleLioModelContract> provideModelContractProvider;
    private Provider<CyleLioViewContract> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<CyleLioPresenter> cyleLioPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields must be built in this order: model before model contract, and contract, view and
     * error handler before the presenter that takes them.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck.provider caches the first instance, so each binding is one object for the
        // life of this component.
        cyleLioModelProvider = DoubleCheck.provider(CyleLioModelFactory.create(repositoryManagerProvider));
        provideModelContractProvider = DoubleCheck.provider(
                CyleLioModule_ProvideModelContractFactory.create(builder.cyleLioModule,
                        cyleLioModelProvider));
        provideViewProvider = DoubleCheck.provider(
                CyleLioModule_ProvideViewFactory.create(builder.cyleLioModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        cyleLioPresenterProvider = DoubleCheck.provider(
                CyleLioPresenter_Factory.create(provideModelContractProvider, provideViewProvider,
                        rxErrorHandlerProvider));
    }

    /**
     * The presenter provider is cached, so injecting again puts the same presenter instance into
     * the activity.
     */
    private CyleLioActivity injectCyleLioActivity(CyleLioActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, cyleLioPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(CyleLioActivity activity) {
        injectCyleLioActivity(activity);
    }

    private CyleLioComponent(Builder builder) {
        initialize(builder);
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from appComponent fails here with a NullPointerException instead of reaching
            // the presenter.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private CyleLioModule cyleLioModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both the module and the app component are required; a missing one fails with
         * IllegalStateException rather than a later null dereference.
         */
        public CyleLioInjector build() {
            if (cyleLioModule == null) {
                throw new IllegalStateException(CyleLioModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CyleLioComponent(this);
        }

        public Builder cyleLioModule(CyleLioModule cyleLioModule) {
            // A null module is rejected here, so the only way to reach the build() check is never
            // calling this setter.
            this.cyleLioModule = Preconditions.checkNotNull(cyleLioModule);
            return this;
        }

        private Builder() {}
    }
}

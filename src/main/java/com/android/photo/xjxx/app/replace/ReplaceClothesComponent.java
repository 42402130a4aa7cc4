/*
 * Builds the object graph for the replace-clothes activity. The builder requires both a module and
 * an app component, initialize creates the providers in dependency order, and inject gives the
 * activity its presenter. The repository manager and error handler are read from the app component
 * on every get. The model, model contract, view and presenter providers are wrapped in
 * DoubleCheck, so each component instance creates them once and then reuses them.
 */
package com.android.photo.xjxx.app.replace;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.replaceclothes.di.ReplaceClothesInjector;
import app.replaceclothes.di.ReplaceClothesModelContract;
import app.replaceclothes.di.ReplaceClothesModelFactory;
import app.replaceclothes.di.ReplaceClothesModule;
import app.replaceclothes.di.ReplaceClothesModule_ProvideModelContractFactory;
import app.replaceclothes.di.ReplaceClothesModule_ProvideViewFactory;
import app.replaceclothes.di.ReplaceClothesPresenter_Factory;
import app.replaceclothes.di.ReplaceClothesViewContract;

// Wires the model, view and presenter providers of the replace-clothes screen.
public final class ReplaceClothesComponent implements ReplaceClothesInjector {
    /**
     * Adapter that fetches the repository manager from the app component on every get; the model
     * factory is built on it.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Scoped model provider; the model contract provider is built from it, so it has to exist
     * before that provider is created.
     */
    private Provider<ReplaceClothesModel> cyleLioModelProvider;
    private Provider<ReplaceClothesModelContract> provideModelContractProvider;
    private Provider<ReplaceClothesViewContract> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<ReplaceClothesPresenter> cyleLioPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is built from fields assigned earlier. The chain runs
     * repository manager, model, model contract, then view, error handler, and finally the
     * presenter from contract, view and handler. Moving a line up would hand a still-null field to
     * a factory.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck memoizes: the first get creates the model, and later gets return that same
        // instance for the life of this component.
        cyleLioModelProvider = DoubleCheck.provider(ReplaceClothesModelFactory.create(repositoryManagerProvider));
        provideModelContractProvider = DoubleCheck.provider(
                ReplaceClothesModule_ProvideModelContractFactory.create(builder.cyleLioModule,
                        cyleLioModelProvider));
        // The view provider depends only on the module, not on the app component.
        provideViewProvider = DoubleCheck.provider(
                ReplaceClothesModule_ProvideViewFactory.create(builder.cyleLioModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        cyleLioPresenterProvider = DoubleCheck.provider(
                ReplaceClothesPresenter_Factory.create(provideModelContractProvider, provideViewProvider,
                        rxErrorHandlerProvider));
    }

    private ReplaceClothesActivity injectReplaceClothesActivity(ReplaceClothesActivity activity) {
        // Takes the scoped presenter, which is created on first use and reused afterwards, and
        // stores it in the activity's presenter field through the base activity's members
        // injector.
        BaseActivity_MembersInjector.injectMPresenter(activity, cyleLioPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(ReplaceClothesActivity activity) {
        injectReplaceClothesActivity(activity);
    }

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are set.
     */
    private ReplaceClothesComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Reads the error handler from the app component on every get. If the component returns null,
     * checkNotNull throws at once instead of passing the null along.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lazy lookup as the error-handler adapter, for the repository manager.
     */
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

    /**
     * Collects the two required inputs. The setters reject null immediately, and build rejects a
     * missing input with an IllegalStateException that names its class.
     */
    public static final class Builder {
        private ReplaceClothesModule cyleLioModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the app component, so when both are missing only the module
         * is named in the message.
         */
        public ReplaceClothesInjector build() {
            if (cyleLioModule == null) {
                throw new IllegalStateException(ReplaceClothesModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ReplaceClothesComponent(this);
        }

        public Builder cyleLioModule(ReplaceClothesModule cyleLioModule) {
            this.cyleLioModule = Preconditions.checkNotNull(cyleLioModule);
            return this;
        }

        /**
         * Private, so callers start from ReplaceClothesComponent.builder().
         */
        private Builder() {}
    }
}

package com.android.photo.xjxx.app.hair.detail;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import obrodex.ObroDexInjector;
import obrodex.ObroDexModelFactory;
import obrodex.ObroDexModule;
import obrodex.ObroDexModuleProvideRepositoryFactory;
import obrodex.ObroDexModuleProvideViewFactory;
import obrodex.ObroDexPresenterFactory;
import obrodex.ObroDexRepository;
import obrodex.ObroDexView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ObroDexActivity graph. Providers wrapped in DoubleCheck are created once per
 * component instance, so one component yields one model, view and presenter.
 */
public final class DaggerObroDexComponent implements ObroDexInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<ObroDexModel> obroDexModelProvider;

    private Provider<ObroDexRepository> modelProvider;

    private Provider<ObroDexView> viewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<ObroDexPresenter> presenterProvider;

    private DaggerObroDexComponent(ObroDexComponentBuilder builder) {
        initialize(builder);
    }

    public static ObroDexComponentBuilder builder() {
        return new ObroDexComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ObroDexComponentBuilder builder) {

        // The repository manager provider is assigned inline. It is not memoised, so every get
        // asks the AppComponent again.
        this.obroDexModelProvider =
                DoubleCheck.provider(
                        ObroDexModelFactory.create(
                                repositoryManagerProvider =
                                        new RepositoryManagerProvider(
                                                builder.appComponent)));

        this.modelProvider =
                DoubleCheck.provider(
                        ObroDexModuleProvideRepositoryFactory.create(
                                builder.obroDexModule,
                                obroDexModelProvider));

        this.viewProvider =
                DoubleCheck.provider(
                        ObroDexModuleProvideViewFactory.create(
                                builder.obroDexModule));

        // This provider is not wrapped in DoubleCheck either: each get reads the handler from the
        // AppComponent.
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        this.presenterProvider =
                DoubleCheck.provider(
                        ObroDexPresenterFactory.create(
                                modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(ObroDexActivity ObroDexActivity) {
        injectActivity(ObroDexActivity);
    }

    private ObroDexActivity injectActivity(ObroDexActivity instance) {
        // The presenter goes into the field BaseActivity declares, so it is set before the
        // activity uses mPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent fails here with a NullPointerException carrying this
            // message, instead of reaching the repository factory.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ObroDexComponentBuilder {
        private ObroDexModule obroDexModule;

        private AppComponent appComponent;

        private ObroDexComponentBuilder() {
        }

        /**
         * Both the module and the AppComponent are required. The setters reject null at once, and
         * build rejects ones that were never set.
         */
        public ObroDexInjector build() {
            if (obroDexModule == null) {
                throw new IllegalStateException(
                        ObroDexModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerObroDexComponent(this);
        }

        public ObroDexComponentBuilder obroDexModule(ObroDexModule obroDexModule) {
            this.obroDexModule = Preconditions.checkNotNull(obroDexModule);
            return this;
        }

        public ObroDexComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

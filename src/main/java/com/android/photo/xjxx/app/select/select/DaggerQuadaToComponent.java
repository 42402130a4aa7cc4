package com.android.photo.xjxx.app.select.select;

import com.jess.arms.base.BaseActivity_MembersInjector;

import quadato.QuadaToActivityInjector;
import quadato.QuadaToApi;
import quadato.QuadaToApiFactory;
import quadato.QuadaToModelFactory;
import quadato.QuadaToModule;
import quadato.QuadaToPresenterFactory;
import quadato.QuadaToView;
import quadato.QuadaToViewFactory;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Builds the select screen's object graph. The providers are wired once per component, and inject
 * hands the activity its presenter.
 */
public final class DaggerQuadaToComponent implements QuadaToActivityInjector {
    private mg.a_2<QuadaToModel> modelProvider;

    private mg.a_2<QuadaToApi> viewProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private mg.a_2<QuadaToView> activityViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private mg.a_2<QuadaToPresenter> presenterProvider;

    private DaggerQuadaToComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before the one built from it. The presenter comes
     * last, taking the API, view and error-handler providers.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider =
                lg.a_2.b(QuadaToModelFactory.create(repositoryManagerProvider));
        // This provider yields the QuadaToApi, built from the module and the model
        // provider; activityViewProvider yields the view.
        this.viewProvider =
                lg.a_2.b(
                        QuadaToApiFactory.create(builder.activityModule, modelProvider));
        this.activityViewProvider =
                lg.a_2.b(QuadaToViewFactory.create(builder.activityModule));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                lg.a_2.b(
                        QuadaToPresenterFactory.create(
                                viewProvider, activityViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(QuadaToActivity activity) {
        injectActivity(activity);
    }

    private QuadaToActivity injectActivity(QuadaToActivity instance) {
        // Sets mPresenter through the base activity injector, so inject must run before the
        // activity uses its presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private QuadaToModule activityModule;

        private ve.a_2 appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component are required. build fails fast with
         * IllegalStateException naming whichever is missing.
         */
        public QuadaToActivityInjector build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        QuadaToModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerQuadaToComponent(this);
        }

        public Builder activityModule(QuadaToModule activityModule) {
            this.activityModule = d_2.a(activityModule);
            return this;
        }

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }
    }

    private static class RepositoryManagerProvider implements mg.a_2<h_2> {
        private final ve.a_2 appComponent;

        RepositoryManagerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Reads from the app component on every get instead of caching. The message passed states
         * that a null result is not allowed.
         */
        @Override
        public h_2 get() {
            return d_2.b(
                    appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        RxErrorHandlerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return d_2.b(
                    appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }

    }
}

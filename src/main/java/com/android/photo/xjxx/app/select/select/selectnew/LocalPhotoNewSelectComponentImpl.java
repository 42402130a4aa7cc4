package com.android.photo.xjxx.app.select.select.selectnew;

import com.android.photo.xjxx.app.select.select.QuadaToModel;
import com.android.photo.xjxx.app.select.select.QuadaToPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import quadato.QuadaToApi;
import quadato.QuadaToView;
import quadato.QuadaToModelFactory;
import quadato.QuadaToModule;
import quadato.QuadaToApiFactory;
import quadato.QuadaToViewFactory;
import quadato.QuadaToPresenterFactory;

import j5.ActivityInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for LocalPhotoNewSelectActivity. It can only be created through build(),
 * which requires both the module and the app component.
 */
public final class LocalPhotoNewSelectComponentImpl implements ActivityInjector {
    private mg.a_2<QuadaToModel> modelProvider;
    private mg.a_2<QuadaToApi> dataProvider;
    private mg.a_2<QuadaToView> dataSourceProvider;
    private mg.a_2<QuadaToPresenter> presenterProvider;

    private ServiceFactory serviceFactory;
    private RxErrorHandlerFactory errorHandlerFactory;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters because each provider is built from providers assigned above it (service,
     * then model, then api, then presenter). Moving a line up would pass a field that is still
     * null.
     */
    private void initialize(Builder builder) {
        this.serviceFactory = new ServiceFactory(builder.appComponent);
        this.modelProvider = lg.a_2.b(QuadaToModelFactory.create(serviceFactory));
        this.dataProvider = lg.a_2.b(QuadaToApiFactory.create(builder.module, modelProvider));
        this.dataSourceProvider = lg.a_2.b(QuadaToViewFactory.create(builder.module));
        this.errorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
        this.presenterProvider = lg.a_2.b(QuadaToPresenterFactory.create(dataProvider, dataSourceProvider, errorHandlerFactory));
    }

    private LocalPhotoNewSelectActivity injectActivity(LocalPhotoNewSelectActivity instance) {
        // mPresenter is the only member injected, and it is taken from presenterProvider on each
        // call.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private LocalPhotoNewSelectComponentImpl(Builder builder) {
        initialize(builder);
    }

    @Override
    public void inject(LocalPhotoNewSelectActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private ve.a_2 appComponent;
        private QuadaToModule module;

        private Builder() {
        }

        public Builder setAppComponent(ve.a_2 appComponent) {
            this.appComponent = lg.d_2.a(appComponent);
            return this;
        }

        /**
         * The module is checked first, so when neither value is set the error names the module.
         */
        public ActivityInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(QuadaToModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new LocalPhotoNewSelectComponentImpl(this);
        }

        public Builder setModule(QuadaToModule module) {
            this.module = lg.d_2.a(module);
            return this;
        }
    }

    /**
     * Asks the app component for the handler on every get() instead of keeping the result.
     */
    private static class RxErrorHandlerFactory implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        RxErrorHandlerFactory(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return lg.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Asks the app component for its service on every get() instead of keeping the result.
     */
    private static class ServiceFactory implements mg.a_2<xe.h_2> {
        private final ve.a_2 appComponent;

        ServiceFactory(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public xe.h_2 get() {
            return lg.d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

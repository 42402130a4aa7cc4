package com.android.photo.xjxx.app.create.success;

import brilator.BrilaTorComponent;
import brilator.BrilaTorModel;
import brilator.BrilaTorModelProvider;
import brilator.BrilaTorModule;
import brilator.BrilaTorView;
import brilator.BrilaTorViewProvider;
import brilator.TemplateSaveSuccessModelFactory;
import brilator.TemplateSaveSuccessPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

// Dependency wiring for TemplateSaveSuccessActivity.
public final class TemplateSaveSuccessComponent implements BrilaTorComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private mg.a_2<TemplateSaveSuccessModel> templateSaveSuccessModelProvider;
    private mg.a_2<BrilaTorModel> modelProvider;
    private mg.a_2<BrilaTorView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private mg.a_2<TemplateSaveSuccessPresenter> presenterProvider;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider is built from the ones before it, ending with the
     * presenter, which takes the model, view and error handler providers.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        templateSaveSuccessModelProvider = lg.a_2.b(TemplateSaveSuccessModelFactory.create(repositoryManagerProvider));
        modelProvider = lg.a_2.b(BrilaTorModelProvider.create(builder.brilaTorModule, templateSaveSuccessModelProvider));
        viewProvider = lg.a_2.b(BrilaTorViewProvider.create(builder.brilaTorModule));
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        presenterProvider = lg.a_2.b(TemplateSaveSuccessPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider));
    }

    /**
     * Only the presenter is set on the activity, and presenterProvider.get() is called on every
     * inject.
     */
    private TemplateSaveSuccessActivity injectTemplateSaveSuccessActivity(TemplateSaveSuccessActivity activity) {
        com.jess.arms.base.a_2.a(activity, presenterProvider.get());
        return activity;
    }

    @Override
    public void inject(TemplateSaveSuccessActivity activity) {
        injectTemplateSaveSuccessActivity(activity);
    }

    private TemplateSaveSuccessComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Nothing is cached here. Each get() reads appComponent.e() again and passes it through
     * lg.d_2.b with a message rejecting null.
     */
    private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        ErrorHandlerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return lg.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ErrorHandlerProvider, but reading appComponent.g() on each get().
     */
    private static class RepositoryManagerProvider implements mg.a_2<h_2> {
        private final ve.a_2 appComponent;

        RepositoryManagerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h_2 get() {
            return lg.d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private BrilaTorModule brilaTorModule;
        private ve.a_2 appComponent;

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = lg.d_2.a(appComponent);
            return this;
        }

        /**
         * Both brilaTorModule and appComponent must be set first. The module is checked
         * first, and whichever is missing is named in the IllegalStateException.
         */
        public BrilaTorComponent build() {
            if (brilaTorModule == null) {
                throw new IllegalStateException(BrilaTorModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new TemplateSaveSuccessComponent(this);
        }

        public Builder brilaTorModule(BrilaTorModule module) {
            this.brilaTorModule = lg.d_2.a(module);
            return this;
        }

        /**
         * Private, so newBuilder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }
}

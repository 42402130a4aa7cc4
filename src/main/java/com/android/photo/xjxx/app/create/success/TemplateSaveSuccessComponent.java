/*
 * Builds the object graph for TemplateSaveSuccessActivity. The Builder collects a
 * TemplateSaveSuccessModule and an AppComponent, and build() checks both before constructing the
 * component. initialize then wires a chain of providers: the repository manager feeds the model,
 * the module adapts that model to TemplateProduceModel and supplies the view, and model, view and
 * error handler feed the presenter factory. inject hands the activity the presenter from that
 * chain, so the component must be built before any inject call.
 */
package com.android.photo.xjxx.app.create.success;

import templateproduce.TemplateProduceComponent;
import templateproduce.TemplateProduceModel;
import templateproduce.TemplateProduceModelProvider;
import templatesavesuccess.TemplateSaveSuccessModule;
import templatesavesuccess.TemplateSaveSuccessView;
import templateproduce.TemplateProduceViewProvider;
import templateproduce.TemplateSaveSuccessModelFactory;
import templateproduce.TemplateSaveSuccessPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

// Dependency wiring for TemplateSaveSuccessActivity.
public final class TemplateSaveSuccessComponent implements TemplateProduceComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() creates the model and later calls on this
     * component return that same instance.
     */
    private Provider<TemplateSaveSuccessModel> templateSaveSuccessModelProvider;
    private Provider<TemplateProduceModel> modelProvider;
    private Provider<TemplateSaveSuccessView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    /**
     * Memoized like the model, so every inject through one component instance receives the same
     * presenter.
     */
    private Provider<TemplateSaveSuccessPresenter> presenterProvider;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each create call receives the current value of the fields
     * passed to it. A provider must be assigned before any line that hands it on: moving the
     * modelProvider line above templateSaveSuccessModelProvider would give the factory null.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        templateSaveSuccessModelProvider = DoubleCheck.provider(TemplateSaveSuccessModelFactory.create(repositoryManagerProvider));
        // The module turns the concrete TemplateSaveSuccessModel provider into the
        // TemplateProduceModel that the presenter factory expects.
        modelProvider = DoubleCheck.provider(TemplateProduceModelProvider.create(builder.brilaTorModule, templateSaveSuccessModelProvider));
        viewProvider = DoubleCheck.provider(TemplateProduceViewProvider.create(builder.brilaTorModule));
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        presenterProvider = DoubleCheck.provider(TemplateSaveSuccessPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider));
    }

    private TemplateSaveSuccessActivity injectTemplateSaveSuccessActivity(TemplateSaveSuccessActivity activity) {
        // Sets the activity's presenter field through the base activity injector. The presenter,
        // with its model and view, is created on the first call here.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
        return activity;
    }

    @Override
    public void inject(TemplateSaveSuccessActivity activity) {
        injectTemplateSaveSuccessActivity(activity);
    }

    /**
     * Private so that only Builder.build(), after its null checks, can construct the component.
     */
    private TemplateSaveSuccessComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Nothing is cached here. Each get() reads appComponent.rxErrorHandler() again and passes it through
     * Preconditions.checkNotNull with a message rejecting null.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ErrorHandlerProvider, but reading appComponent.repositoryManager() on each get().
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
     * Each setter rejects null with checkNotNull and returns the builder for chaining. The two
     * setters may be called in any order before build().
     */
    public static final class Builder {
        private TemplateSaveSuccessModule brilaTorModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both brilaTorModule and appComponent must be set first. The module is checked
         * first, and whichever is missing is named in the IllegalStateException.
         */
        public TemplateProduceComponent build() {
            if (brilaTorModule == null) {
                throw new IllegalStateException(TemplateSaveSuccessModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TemplateSaveSuccessComponent(this);
        }

        public Builder brilaTorModule(TemplateSaveSuccessModule module) {
            this.brilaTorModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Private, so instances come only from newBuilder().
         */
        private Builder() {
        }
    }
}

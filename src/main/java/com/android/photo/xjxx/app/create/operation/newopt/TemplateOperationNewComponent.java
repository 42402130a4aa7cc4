/*
 * Builds the presenter graph and injects it into the activity's mPresenter. initComponents wires
 * the providers in dependency order: the repository manager from AppComponent feeds the model,
 * ActivityModule turns the model into the service interface and supplies the view, and these plus
 * the RxErrorHandler feed the presenter. DoubleCheck wraps the model, service, view and presenter
 * providers, so each object is created once per component instance. The builder requires both
 * modules before build succeeds.
 */
package com.android.photo.xjxx.app.create.operation.newopt;

import com.android.photo.xjxx.app.create.operation.TemplateOperationModel;
import com.android.photo.xjxx.app.create.operation.TemplateOperationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import component.TemplateOperationComponent;

import contract.ActivityModule;
import contract.ActivityModule_ProvideModelFactory;
import contract.TemplateOperationModelInterface;
import contract.TemplateOperationModel_Factory;
import contract.TemplateOperationPresenter_Factory;
import contract.TemplateOperationView;
import contract.ActivityModule_ProvideViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateOperationNewComponent implements TemplateOperationComponent {

    private RxErrorHandlerProvider errorHandlerProvider;

    private ErrorListenerProvider responseErrorListenerProvider;

    private Provider<TemplateOperationModel> modelProvider;

    private Provider<TemplateOperationModelInterface> serviceProvider;

    private Provider<TemplateOperationView> viewProvider;

    private Provider<TemplateOperationPresenter> presenterProvider;

    private TemplateOperationNewComponent(TemplateOperationNewComponentBuilder builder) {
        initComponents(builder);
    }

    public static TemplateOperationNewComponentBuilder builder() {
        return new TemplateOperationNewComponentBuilder();
    }

    private void initComponents(TemplateOperationNewComponentBuilder builder) {
        // Despite its field name, this provider returns the IRepositoryManager that
        // TemplateOperationModel_Factory receives.
        this.responseErrorListenerProvider = new ErrorListenerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(TemplateOperationModel_Factory.create(responseErrorListenerProvider));
        this.serviceProvider =
            DoubleCheck.provider(ActivityModule_ProvideModelFactory.create(builder.activityModule, modelProvider));
        this.viewProvider = DoubleCheck.provider(ActivityModule_ProvideViewFactory.create(builder.activityModule));
        // The error handler is fetched from AppComponent each time the provider is asked, and only
        // the presenter factory uses it.
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
            DoubleCheck.provider(TemplateOperationPresenter_Factory.create(serviceProvider, viewProvider, errorHandlerProvider));
    }

    @Override
    public void inject(TemplateOperationNewActivity activity) {
        injectActivity(activity);
    }

    private TemplateOperationNewActivity injectActivity(TemplateOperationNewActivity instance) {
        // presenterProvider is wrapped in DoubleCheck, so repeated injects from one component hand
        // over the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class TemplateOperationNewComponentBuilder {

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private TemplateOperationNewComponentBuilder() {}

        public TemplateOperationNewComponentBuilder activityModule(ActivityModule activityModule) {
            // Null is rejected when set, so the checks in build catch only setters that were never
            // called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public TemplateOperationNewComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must be called before build, or it throws IllegalStateException naming the
         * missing class.
         */
        public TemplateOperationComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TemplateOperationNewComponent(this);
        }
    }

    private static class ErrorListenerProvider implements Provider<IRepositoryManager> {

        private final AppComponent appComponent;

        ErrorListenerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Throws NullPointerException at get time when the app component yields null, instead
            // of passing null into the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Like the repository provider, it fails at get time if the app component returns
            // null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Builds the dependency graph for the photography result screen and puts its presenter into a
 * PhotographyResultActivity. The Builder needs both an AppComponent and a PhotographyResultModule
 * before build(). initialize() then chains the providers: the AppComponent's repository manager
 * feeds the model, the module and model feed the API, and the API, view and error handler feed the
 * presenter. The model, API, view and presenter providers are wrapped in DoubleCheck, so each is
 * created once per component and then shared. inject() hands that cached presenter to the
 * activity.
 */
package com.android.photo.xjxx.app.photography.result;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import photography.result.di.PhotographyResultApi;
import photography.result.di.PhotographyResultApiProvider;
import photography.result.di.PhotographyResultInjector;
import photography.result.di.PhotographyResultModelFactory;
import photography.result.di.PhotographyResultModule;
import photography.result.di.PhotographyResultPresenterFactory;
import photography.result.di.PhotographyResultView;
import photography.result.di.PhotographyResultViewProvider;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

public final class DaggerPhotographyResultComponent implements PhotographyResultInjector {
    private ServiceProvider serviceProvider;
    private Provider<PhotographyResultModel> modelProvider;
    private Provider<PhotographyResultApi> apiServiceProvider;
    private Provider<PhotographyResultView> viewProvider;
    /**
     * Not wrapped in DoubleCheck, so every get() asks the AppComponent again rather than reusing a
     * cached handler.
     */
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<PhotographyResultPresenter> presenterProvider;

    private DaggerPhotographyResultComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built after the providers it depends on, because create() receives the
     * field itself. Moving a line above its inputs would pass a null provider into the factory.
     */
    private void initialize(final Builder builder) {
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // DoubleCheck creates the instance on the first get() and returns that same object on
        // every later call.
        this.modelProvider = DoubleCheck.provider(PhotographyResultModelFactory.create(this.serviceProvider));
        this.apiServiceProvider = DoubleCheck.provider(PhotographyResultApiProvider.create(builder.photographyResultModule, this.modelProvider));
        this.viewProvider = DoubleCheck.provider(PhotographyResultViewProvider.create(builder.photographyResultModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        // The presenter is the end of the chain: its first get() also resolves the API, the view
        // and, through those, the model and repository manager.
        this.presenterProvider = DoubleCheck.provider(PhotographyResultPresenterFactory.create(this.apiServiceProvider, this.viewProvider, this.errorHandlerProvider));
    }

    private PhotographyResultActivity injectActivity(PhotographyResultActivity photographyResultActivity) {
        // Because presenterProvider is a DoubleCheck, injecting several activities through one
        // component gives them the same presenter instance.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(photographyResultActivity, this.presenterProvider.get());
        return photographyResultActivity;
    }

    @Override
    public void inject(PhotographyResultActivity photographyResultActivity) {
        injectActivity(photographyResultActivity);
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Fails at once when the AppComponent returns null, instead of passing null into the
            // presenter.
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PhotographyResultModule photographyResultModule;

        private Builder() {
        }

        /**
         * The module is checked first. If neither value was set, the exception names
         * PhotographyResultModule, and only after it is supplied does a missing AppComponent get
         * reported.
         */
        public PhotographyResultInjector build() {
            if (this.photographyResultModule == null) {
                throw new IllegalStateException(PhotographyResultModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerPhotographyResultComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder setPhotographyResultModule(PhotographyResultModule module) {
            // A null module is rejected here at set time, so build() only ever sees null when the
            // setter was never called.
            this.photographyResultModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

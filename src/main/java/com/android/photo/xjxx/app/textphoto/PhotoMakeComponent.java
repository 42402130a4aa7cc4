/*
 * Builds the object graph that supplies a PhotoMakePresenter to a PhotoMakeActivity. The Builder
 * collects a PhotoMakeModule and an AppComponent, and build checks that both are present.
 * initialize then wires providers in dependency order: repository manager to model, model and
 * module to the model API, module to the view, then model API, view and error handler to the
 * presenter. After build, injectMembers asks the presenter provider for an instance and stores it
 * in the activity's mPresenter.
 */
package com.android.photo.xjxx.app.textphoto;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.textphoto.di.PhotoMakeActivityMembersInjector;
import app.textphoto.di.PhotoMakeModelApi;
import app.textphoto.di.PhotoMakeModelFactory;
import app.textphoto.di.PhotoMakeModule;
import app.textphoto.di.PhotoMakeModuleProvideModelFactory;
import app.textphoto.di.PhotoMakeModuleProvideViewFactory;
import app.textphoto.di.PhotoMakePresenterFactory;
import app.textphoto.di.PhotoMakeView;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * Generated dependency graph that builds the presenter for {@link PhotoMakeActivity}.
 */
public final class PhotoMakeComponent implements PhotoMakeActivityMembersInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<PhotoMakeModel> photoMakeModelProvider;

    private Provider<PhotoMakeModelApi> provideModelProvider;

    private Provider<PhotoMakeView> provideViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<PhotoMakePresenter> photoMakePresenterProvider;

    private PhotoMakeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed into the next factory, so moving an assignment above
     * the provider it uses would hand null to that factory.
     */
    private void initialize(final Builder builder) {
        // Unlike the providers wrapped by DoubleCheck.provider, these two call appComponent again on every
        // get.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck caches the first object created, so one component yields a single model,
        // model API, view and presenter however many times they are requested.
        this.photoMakeModelProvider =
                DoubleCheck.provider(
                        PhotoMakeModelFactory.create(repositoryManagerProvider));
        this.provideModelProvider =
                DoubleCheck.provider(
                        PhotoMakeModuleProvideModelFactory.create(
                                builder.activityModule, photoMakeModelProvider));
        this.provideViewProvider =
                DoubleCheck.provider(
                        PhotoMakeModuleProvideViewFactory.create(builder.activityModule));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.photoMakePresenterProvider =
                DoubleCheck.provider(
                        PhotoMakePresenterFactory.create(
                                provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void injectMembers(PhotoMakeActivity instance) {
        injectPhotoMakeActivity(instance);
    }

    private PhotoMakeActivity injectPhotoMakeActivity(PhotoMakeActivity instance) {
        // Because photoMakePresenterProvider is double-checked, injecting two activities with the
        // same component gives both the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, photoMakePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PhotoMakeModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have run before build; if one is missing, build throws
         * IllegalStateException naming the class that was not set.
         */
        public PhotoMakeActivityMembersInjector build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(PhotoMakeModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PhotoMakeComponent(this);
        }

        public Builder photoMakeModule(PhotoMakeModule activityModule) {
            // checkNotNull throws at once on null, so the null test in build only fires when this
            // setter was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Reads the repository manager from AppComponent on each get and rejects a null result.
     * Caching happens only in the DoubleCheck around the model factory that uses it.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The message refers to the case where appComponent.repositoryManager() yields null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as RepositoryManagerProvider, for the error handler given to the presenter
     * factory; it is also fetched again on each get.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

package com.android.photo.xjxx.app.textphoto;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.textphoto.di.PhotoMakeActivityMembersInjector;
import app.textphoto.di.PhotoMakeModelApi;
import app.textphoto.di.PhotoMakeModelFactory;
import app.textphoto.di.PhotoMakeModule;
import app.textphoto.di.PhotoMakeModuleProvideModelFactory;
import app.textphoto.di.PhotoMakeModuleProvideViewFactory;
import app.textphoto.di.PhotoMakePresenterFactory;
import app.textphoto.di.PhotoMakeView;

import xe.h_2;

/**
 * Generated dependency graph that builds the presenter for {@link PhotoMakeActivity}.
 */
public final class PhotoMakeComponent implements PhotoMakeActivityMembersInjector {
    private RepositoryManagerProvider repositoryManagerProvider;

    private mg.a_2<PhotoMakeModel> photoMakeModelProvider;

    private mg.a_2<PhotoMakeModelApi> provideModelProvider;

    private mg.a_2<PhotoMakeView> provideViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private mg.a_2<PhotoMakePresenter> photoMakePresenterProvider;

    private PhotoMakeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory receives providers assigned above it, so moving a line up would
     * pass null.
     */
    private void initialize(final Builder builder) {
        // Unlike the providers wrapped by lg.a_2.b, these two call appComponent again on every
        // get.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.photoMakeModelProvider =
                lg.a_2.b(
                        PhotoMakeModelFactory.create(repositoryManagerProvider));
        this.provideModelProvider =
                lg.a_2.b(
                        PhotoMakeModuleProvideModelFactory.create(
                                builder.activityModule, photoMakeModelProvider));
        this.provideViewProvider =
                lg.a_2.b(
                        PhotoMakeModuleProvideViewFactory.create(builder.activityModule));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        // The presenter provider depends on the model, view and error-handler providers built
        // above it.
        this.photoMakePresenterProvider =
                lg.a_2.b(
                        PhotoMakePresenterFactory.create(
                                provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void injectMembers(PhotoMakeActivity instance) {
        injectPhotoMakeActivity(instance);
    }

    private PhotoMakeActivity injectPhotoMakeActivity(PhotoMakeActivity instance) {
        com.jess.arms.base.a_2.a(instance, photoMakePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PhotoMakeModule activityModule;

        private ve.a_2 appComponent;

        private Builder() {
        }

        /**
         * Both the module and appComponent must be set before build; the exception names the type
         * that is missing.
         */
        public PhotoMakeActivityMembersInjector build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(PhotoMakeModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new PhotoMakeComponent(this);
        }

        public Builder photoMakeModule(PhotoMakeModule activityModule) {
            // Setters return this for chaining. Calling one twice keeps the last value.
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

        @Override
        public h_2 get() {
            // The message refers to the case where appComponent.g() yields null.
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

/*
 * Builds the photo-select screen's object graph and injects a presenter into
 * LocalPhotoSelectActivity. A Builder collects a LocalPhotoSelectModule and an AppComponent. build
 * checks both and calls the constructor, which runs initialize. initialize chains factories so the
 * model gets the repository manager, the api provider gets the module and model, and the presenter
 * gets the api, view and error handler providers. The four factory providers are wrapped in
 * DoubleCheck, so each yields one cached instance for the life of this component. The two inner
 * adapter classes instead ask the AppComponent again on every call.
 */
package com.android.photo.xjxx.app.select.select;

import com.jess.arms.base.BaseActivity_MembersInjector;

import photoselect.LocalPhotoSelectActivityInjector;
import photoselect.LocalPhotoSelectApi;
import photoselect.LocalPhotoSelectApiFactory;
import photoselect.LocalPhotoSelectModelFactory;
import photoselect.LocalPhotoSelectModule;
import photoselect.LocalPhotoSelectPresenterFactory;
import photoselect.LocalPhotoSelectView;
import photoselect.LocalPhotoSelectViewFactory;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

public final class DaggerLocalPhotoSelectComponent implements LocalPhotoSelectActivityInjector {
    private Provider<LocalPhotoSelectModel> modelProvider;

    private Provider<LocalPhotoSelectApi> viewProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<LocalPhotoSelectView> activityViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<LocalPhotoSelectPresenter> presenterProvider;

    private DaggerLocalPhotoSelectComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created after the providers passed into it, because the factories receive
     * them at creation time; moving a line earlier would hand a factory a still-null field.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider =
                DoubleCheck.provider(LocalPhotoSelectModelFactory.create(repositoryManagerProvider));
        this.viewProvider =
                DoubleCheck.provider(
                        LocalPhotoSelectApiFactory.create(builder.activityModule, modelProvider));
        this.activityViewProvider =
                DoubleCheck.provider(LocalPhotoSelectViewFactory.create(builder.activityModule));
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(
                        LocalPhotoSelectPresenterFactory.create(
                                viewProvider, activityViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(LocalPhotoSelectActivity activity) {
        injectActivity(activity);
    }

    /**
     * presenterProvider.get() creates the presenter on the first injection and, through
     * DoubleCheck, returns that same instance on every later call to this component.
     */
    private LocalPhotoSelectActivity injectActivity(LocalPhotoSelectActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private LocalPhotoSelectModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called first; a missing one raises IllegalStateException
         * naming the absent type, checked module first.
         */
        public LocalPhotoSelectActivityInjector build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        LocalPhotoSelectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLocalPhotoSelectComponent(this);
        }

        /**
         * A null argument throws immediately through checkNotNull, so build's null checks only
         * catch a setter that was never called.
         */
        public Builder quadaToModule(LocalPhotoSelectModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider without caching; a null result throws
     * a NullPointerException with the given message instead of reaching the model.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached adapter for the AppComponent's RxErrorHandler, which the presenter factory
     * receives as its third provider.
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

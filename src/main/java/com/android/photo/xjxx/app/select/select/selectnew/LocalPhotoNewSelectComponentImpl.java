/*
 * Builds and injects the presenter for LocalPhotoNewSelectActivity by hand, in Dagger's generated
 * style. The Builder needs a LocalPhotoSelectModule and an AppComponent before build succeeds.
 * initialize chains providers in this order: repository manager from AppComponent, then model,
 * then api (module plus model), then view from module, then presenter (api, view and error
 * handler). inject only sets the activity's mPresenter. Because the providers are wrapped in
 * DoubleCheck, each object is created once per component and reused on every later inject.
 */
package com.android.photo.xjxx.app.select.select.selectnew;

import com.android.photo.xjxx.app.select.select.LocalPhotoSelectModel;
import com.android.photo.xjxx.app.select.select.LocalPhotoSelectPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import photoselect.LocalPhotoSelectApi;
import photoselect.LocalPhotoSelectView;
import photoselect.LocalPhotoSelectModelFactory;
import photoselect.LocalPhotoSelectModule;
import photoselect.LocalPhotoSelectApiFactory;
import photoselect.LocalPhotoSelectViewFactory;
import photoselect.LocalPhotoSelectPresenterFactory;

import selectnew.ActivityInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

public final class LocalPhotoNewSelectComponentImpl implements ActivityInjector {
    /**
     * The field names do not follow the types: dataProvider yields LocalPhotoSelectApi and
     * dataSourceProvider yields LocalPhotoSelectView.
     */
    private Provider<LocalPhotoSelectModel> modelProvider;
    private Provider<LocalPhotoSelectApi> dataProvider;
    private Provider<LocalPhotoSelectView> dataSourceProvider;
    private Provider<LocalPhotoSelectPresenter> presenterProvider;

    private ServiceFactory serviceFactory;
    private RxErrorHandlerFactory errorHandlerFactory;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built after the providers it takes, so this order must be kept. Factories
     * receive providers rather than instances, so nothing is created until presenterProvider.get()
     * is called.
     */
    private void initialize(Builder builder) {
        this.serviceFactory = new ServiceFactory(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(LocalPhotoSelectModelFactory.create(serviceFactory));
        this.dataProvider = DoubleCheck.provider(LocalPhotoSelectApiFactory.create(builder.module, modelProvider));
        this.dataSourceProvider = DoubleCheck.provider(LocalPhotoSelectViewFactory.create(builder.module));
        // errorHandlerFactory is not wrapped in DoubleCheck. Each get() asks
        // appComponent.rxErrorHandler() again.
        this.errorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(LocalPhotoSelectPresenterFactory.create(dataProvider, dataSourceProvider, errorHandlerFactory));
    }

    private LocalPhotoNewSelectActivity injectActivity(LocalPhotoNewSelectActivity instance) {
        // The first call runs the whole creation chain. Later calls on the same component return
        // the cached presenter.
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
        private AppComponent appComponent;
        private LocalPhotoSelectModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityInjector build() {
            // The module is checked before appComponent, so when both are unset the message names
            // LocalPhotoSelectModule.
            if (this.module == null) {
                throw new IllegalStateException(LocalPhotoSelectModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LocalPhotoNewSelectComponentImpl(this);
        }

        public Builder quadaToModule(LocalPhotoSelectModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message instead of passing null to the presenter.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceFactory implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ServiceFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The same null check as in RxErrorHandlerFactory, applied to the repository manager
            // that feeds the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Builds the dependency graph for HugMakeActivity. A Builder collects an AppComponent and a
 * HugMakeModule, and the constructor wires the providers in dependency order. inject then hands
 * the activity its presenter. The repository manager and error handler are fetched from the
 * AppComponent on every get, while the model, API, view and presenter providers are wrapped in
 * DoubleCheck so each is created once per component instance. Build the component before calling
 * inject; the Builder throws if either input was left unset.
 */
package com.android.photo.xjxx.app.hug.make;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import hug.make.di.HugMakeApi;
import hug.make.di.HugMakeApiFactory;
import hug.make.di.HugMakeComponent;
import hug.make.di.HugMakeModelFactory;
import hug.make.di.HugMakeModule;
import hug.make.di.HugMakePresenterFactory;
import hug.make.di.HugMakeView;
import hug.make.di.HugMakeViewFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HugMakeDaggerComponent implements HugMakeComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<HugMakeModel> hugMakeModelProvider;
    private Provider<HugMakeApi> hugMakeApiProvider;
    private Provider<HugMakeView> hugMakeViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<HugMakePresenter> hugMakePresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is created after the ones its factory takes: the model
     * needs the repository provider, the API needs the model, and the presenter needs the API,
     * view and error-handler providers. Thanks to the DoubleCheck wrappers, a second inject on the
     * same component reuses the same presenter.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        hugMakeModelProvider = DoubleCheck.provider(HugMakeModelFactory.create(repositoryManagerProvider));
        hugMakeApiProvider = DoubleCheck.provider(HugMakeApiFactory.create(builder.hugMakeModule, hugMakeModelProvider));
        hugMakeViewProvider = DoubleCheck.provider(HugMakeViewFactory.create(builder.hugMakeModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        hugMakePresenterProvider = DoubleCheck.provider(HugMakePresenterFactory.create(hugMakeApiProvider, hugMakeViewProvider, rxErrorHandlerProvider));
    }

    private HugMakeActivity injectHugMakeActivity(HugMakeActivity activity) {
        // Sets the activity's mPresenter through the base-class injector; the first get builds the
        // whole DoubleCheck chain.
        BaseActivity_MembersInjector.injectMPresenter(activity, hugMakePresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(HugMakeActivity activity) {
        injectHugMakeActivity(activity);
    }

    private HugMakeDaggerComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Forwards each get to the AppComponent without caching, and fails with a NullPointerException
     * if it returns null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Both setters reject null at once, and build checks for the unset case, so a missing module
     * or app component shows up as an IllegalStateException naming the class rather than as a
     * failure inside a factory.
     */
    public static final class Builder {
        private HugMakeModule hugMakeModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HugMakeComponent build() {
            if (hugMakeModule == null) {
                throw new IllegalStateException(HugMakeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HugMakeDaggerComponent(this);
        }

        public Builder requestModule(HugMakeModule requestModule) {
            this.hugMakeModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        private Builder() {
        }
    }
}

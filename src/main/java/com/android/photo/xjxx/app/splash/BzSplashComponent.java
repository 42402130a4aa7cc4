/*
 * Builds the dependency wiring for the splash activity. A Builder collects an AppComponent and a
 * SplashModule, and build() checks that both are set. The constructor then links providers in a
 * chain. The repository manager feeds the model, and the model plus the module feed the service.
 * The module supplies the view, and the service, view and RxErrorHandler together feed the
 * presenter. inject() assigns that presenter to the activity. Model, service, view and presenter
 * are wrapped in DoubleCheck, so each is created at most once per component and then shared.
 */
package com.android.photo.xjxx.app.splash;

import app.splash.SplashApi;
import app.splash.SplashInjector;
import app.splash.SplashModelFactory;
import app.splash.SplashModule;
import app.splash.SplashPresenterFactory;
import app.splash.SplashProvideServiceFactory;
import app.splash.SplashProvideViewFactory;
import app.splash.SplashView;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class BzSplashComponent implements SplashInjector {
    private Provider<BzSplashModel> splashModelProvider;

    private Provider<BzSplashPresenter> presenterProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() asks the AppComponent again.
     */
    private com.android.photo.xjxx.app.splash.BzSplashComponent.RepositoryManagerProvider repositoryManagerProvider;

    private com.android.photo.xjxx.app.splash.BzSplashComponent.RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<SplashApi> appDataProvider;

    private Provider<SplashView> dataProvider;

    private BzSplashComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built after the providers passed into its factory, because the factories
     * receive these field values at creation time. Moving a line earlier would hand a factory a
     * null provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com.android.photo.xjxx.app.splash.BzSplashComponent.RepositoryManagerProvider(builder.appComponent);
        this.splashModelProvider = DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider));
        this.appDataProvider = DoubleCheck.provider(SplashProvideServiceFactory.create(builder.module, splashModelProvider));
        this.dataProvider = DoubleCheck.provider(SplashProvideViewFactory.create(builder.module));
        this.rxErrorHandlerProvider = new com.android.photo.xjxx.app.splash.BzSplashComponent.RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(appDataProvider, dataProvider, rxErrorHandlerProvider));
    }

    /**
     * Because presenterProvider is a DoubleCheck, repeated inject calls on the same component give
     * every activity the same presenter instance.
     */
    private BzSplashActivity injectActivity(BzSplashActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BzSplashActivity activity) {
        injectActivity(activity);
    }

    /**
     * Setters reject null at once, and build() rejects any dependency that was never set.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SplashModule module;

        private Builder() {
        }

        public BzSplashComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BzSplashComponent.Builder module(SplashModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module is checked first, so when neither is set the error names SplashModule.
         */
        public SplashInjector build() {
            if ((module) == null) {
                throw new IllegalStateException(((SplashModule.class.getCanonicalName()) + " must be set"));
            }
            if ((appComponent) == null) {
                throw new IllegalStateException(((AppComponent.class.getCanonicalName()) + " must be set"));
            }
            return new BzSplashComponent(this);
        }
    }

    /**
     * Fetches lazily on each get(), so the AppComponent is only queried when the model is first
     * created. If it returns null, the call fails with a NullPointerException.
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
     * Behaves like RepositoryManagerProvider, but for the AppComponent's error handler.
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
}

/*
 * Wires the photography home screen's model, view and presenter together by hand. The builder
 * collects an AppComponent and a PresentationModule, initialize turns them into a chain of
 * providers, and inject puts the resulting presenter into the fragment. The repository manager
 * feeds the model factory. The model and the view, both taken from the presentation module, feed
 * the presenter factory together with the app's RxErrorHandler. Providers wrapped in DoubleCheck
 * build their object once and return that same instance afterwards, so repeated injections from
 * one component share one presenter and one model.
 */
package com.android.photo.xjxx.app.photography.home;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import photographyhome.HomeComponent;
import photographyhome.HomeModel;
import photographyhome.HomeModelBindingModule;
import photographyhome.HomeModelFactory;
import photographyhome.HomePresenterFactory;
import photographyhome.HomeView;
import photographyhome.HomeViewModule;
import photographyhome.PresentationModule;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

public final class PhotographyHomeComponent implements HomeComponent {
    private Provider<PhotographyHomePresenter> presenterProvider;
    private Provider<HomeModel> modelBindingProvider;
    private Provider<HomeView> viewProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<PhotographyHomeModel> modelFactory;

    private PhotographyHomeComponent(PhotographyHomeComponentBuilder builder) {
        this.initialize(builder);
    }

    public static PhotographyHomeComponentBuilder builder() {
        return new PhotographyHomeComponentBuilder();
    }

    /**
     * Order matters here: each create call receives providers built on earlier lines, so moving a
     * line above the one that builds its input would pass null into that factory. The two lookups
     * into the AppComponent are not wrapped in DoubleCheck, so they ask the component again on
     * every get.
     */
    private void initialize(final PhotographyHomeComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.modelFactory = DoubleCheck.provider(HomeModelFactory.create(this.repositoryManagerProvider));
        this.modelBindingProvider = DoubleCheck.provider(HomeModelBindingModule.create(builder.presentationModule, this.modelFactory));
        this.viewProvider = DoubleCheck.provider(HomeViewModule.create(builder.presentationModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(this.modelBindingProvider, this.viewProvider, this.errorHandlerProvider));

    }

    private PhotographyHomeFragment injectFragment(PhotographyHomeFragment fragment) {
        // Calling get here is what first builds the presenter, and through it the model and view,
        // because DoubleCheck providers create nothing until first asked.
        BaseFragment_MembersInjector.injectMPresenter(fragment, this.presenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(PhotographyHomeFragment fragment) {
        this.injectFragment(fragment);
    }

    public static final class PhotographyHomeComponentBuilder {
        private PresentationModule presentationModule;
        private AppComponent appComponent;

        public PhotographyHomeComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both modules are required, and a missing one fails here with IllegalStateException
         * rather than later inside a provider. The setters already reject null with a
         * NullPointerException, so only a field that was never set reaches these checks.
         */
        public HomeComponent build() {
            if (this.presentationModule == null)
                throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
            if (this.appComponent == null)
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new PhotographyHomeComponent(this);
        }

        public PhotographyHomeComponentBuilder setPresentationModule(PresentationModule presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        private PhotographyHomeComponentBuilder() {
        }
    }

    /**
     * Reads the error handler from the app component each time it is asked, failing with
     * NullPointerException if the component returns null.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lookup pattern as the error handler provider, for the repository manager the model uses
     * to reach its Retrofit service.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

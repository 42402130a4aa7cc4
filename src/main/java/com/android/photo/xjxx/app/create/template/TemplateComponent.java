/*
 * Wires the template screen's dependencies by hand. A builder collects a TemplateModule and an
 * AppComponent, initialize turns them into a chain of providers, and inject hands a presenter to a
 * TemplateFragment. The repository manager and error handler are fetched from the AppComponent on
 * every request. The model, view and presenter providers are wrapped in DoubleCheck, so each
 * object is created once per component and then reused. The constructor runs initialize, so every
 * provider exists before inject can be called.
 */
package com.android.photo.xjxx.app.create.template;

import com.jess.arms.base.BaseFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.ITemplateModel;
import di.ITemplateView;
import di.ProvideTemplateModelFactory;
import di.ProvideTemplateViewFactory;
import di.TemplateInjector;
import di.TemplateModelFactory;
import di.TemplateModule;
import di.TemplatePresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;

public final class TemplateComponent implements TemplateInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<TemplateModel> templateModelProvider;
    private Provider<ITemplateModel> modelProvider;
    private Provider<ITemplateView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<TemplatePresenter> templatePresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created after the ones it depends on; moving a line earlier would pass a
     * still-null field into a factory.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        templateModelProvider = DoubleCheck.provider(TemplateModelFactory.create(repositoryManagerProvider));
        modelProvider = DoubleCheck.provider(ProvideTemplateModelFactory.create(builder.module, templateModelProvider));
        viewProvider = DoubleCheck.provider(ProvideTemplateViewFactory.create(builder.module));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        templatePresenterProvider = DoubleCheck.provider(
                TemplatePresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * Because templatePresenterProvider is cached, every fragment injected through the same
     * component receives the same presenter instance.
     */
    private TemplateFragment injectTemplateFragment(TemplateFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, templatePresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(TemplateFragment fragment) {
        injectTemplateFragment(fragment);
    }

    private TemplateComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Not cached: each get asks the AppComponent again and fails with the given message if it
     * returns null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as RxErrorHandlerProvider, applied to the repository manager.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private TemplateModule module;
        private AppComponent appComponent;

        /**
         * Rejects null immediately, so the checks in build only catch a setter that was never
         * called.
         */
        public Builder setComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Both setters must have been called; a missing module or app component is reported as an
         * IllegalStateException that names the unset type.
         */
        public TemplateInjector build() {
            if (module == null) {
                throw new IllegalStateException(TemplateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TemplateComponent(this);
        }

        public Builder setModule(TemplateModule adModule) {
            this.module = Preconditions.checkNotNull(adModule);
            return this;
        }

        private Builder() {
        }
    }
}

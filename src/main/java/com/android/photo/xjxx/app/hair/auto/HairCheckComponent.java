/*
 * Builds the object graph for the hair-check screen. A Builder collects an AppComponent and a
 * HairCheckModule, and build() checks that both are present. The constructor then wires providers
 * so the repository manager and error handler are fetched from the AppComponent on demand. The
 * model, model binding, view and presenter are wrapped in DoubleCheck, so each is created at most
 * once per component and then reused. inject() hands that single presenter to the activity through
 * BaseActivity_MembersInjector.
 */
package com.android.photo.xjxx.app.hair.auto;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import inject.ActivityComponent;
import haircheck.IHairCheckModel;
import inject.HairCheckModelFactory;
import haircheck.HairCheckModule;
import inject.HairCheckPresenterFactory;
import haircheck.IHairCheckView;
import inject.ProvideHairCheckModelFactory;
import inject.ProvideHairCheckViewFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Callers see only inject(HairCheckActivity) through ActivityComponent; everything else is private
 * wiring.
 */
public final class HairCheckComponent implements ActivityComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<HairCheckModel> hairCheckModelProvider;
    private Provider<IHairCheckModel> provideModelProvider;
    private Provider<IHairCheckView> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<HairCheckPresenter> hairCheckPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory receives providers made on earlier lines. The model provider must exist before
     * the model binding, and the model, view and error handler providers must exist before the
     * presenter. Nothing is instantiated here; objects are created on the first get().
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        hairCheckModelProvider = DoubleCheck.provider(HairCheckModelFactory.create(repositoryManagerProvider));
        provideModelProvider = DoubleCheck.provider(ProvideHairCheckModelFactory.create(builder.hairCheckModule, hairCheckModelProvider));
        provideViewProvider = DoubleCheck.provider(ProvideHairCheckViewFactory.create(builder.hairCheckModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        hairCheckPresenterProvider = DoubleCheck.provider(HairCheckPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    /**
     * The presenter provider is DoubleCheck-wrapped, so a second activity injected through the
     * same component gets the same presenter instance.
     */
    private HairCheckActivity injectHairCheckActivity(HairCheckActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, hairCheckPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(HairCheckActivity activity) {
        injectHairCheckActivity(activity);
    }

    private HairCheckComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Reads the error handler from the AppComponent on every get() without caching it. A null
     * result throws NullPointerException with the given message instead of passing null on.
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

    /**
     * Uses the same pattern as the error handler provider, for the repository manager that the
     * model factory receives.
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

    public static final class Builder {
        private HairCheckModule hairCheckModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Both dependencies are mandatory. A missing module or AppComponent fails with
         * IllegalStateException naming the missing type, and the setters reject null earlier with
         * NullPointerException.
         */
        public ActivityComponent build() {
            if (hairCheckModule == null) {
                throw new IllegalStateException(HairCheckModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HairCheckComponent(this);
        }

        public Builder module(HairCheckModule module) {
            hairCheckModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }
    }
}

/*
 * Builds the objects for the hair detail screen and puts its presenter into a HairDetailActivity.
 * A builder collects a HairDetailModule and an AppComponent, checks that both were given, and
 * passes itself to the private constructor, which wires the providers once in initialize. The
 * repository manager and the error handler are read from the AppComponent each time they are
 * requested. The model, repository, view and presenter providers are wrapped in DoubleCheck, so
 * each of those objects is created at most once per component and then reused.
 */
package com.android.photo.xjxx.app.hair.detail;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import hairdetail.HairDetailInjector;
import hairdetail.HairDetailModelFactory;
import hairdetail.HairDetailModule;
import hairdetail.HairDetailModuleProvideRepositoryFactory;
import hairdetail.HairDetailModuleProvideViewFactory;
import hairdetail.HairDetailPresenterFactory;
import hairdetail.HairDetailRepository;
import hairdetail.HairDetailView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHairDetailComponent implements HairDetailInjector {
    /**
     * Kept as a field only because initialize assigns it inline while building the model provider;
     * each get reads repositoryManager() from the AppComponent again.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<HairDetailModel> obroDexModelProvider;

    private Provider<HairDetailRepository> modelProvider;

    private Provider<HairDetailView> viewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<HairDetailPresenter> presenterProvider;

    private DaggerHairDetailComponent(HairDetailComponentBuilder builder) {
        initialize(builder);
    }

    public static HairDetailComponentBuilder builder() {
        return new HairDetailComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HairDetailComponentBuilder builder) {

        // Order matters here: each provider is built from providers created above it, so the model
        // must exist before the repository provider, and the repository, view and error handler
        // must exist before the presenter.
        this.obroDexModelProvider =
                DoubleCheck.provider(
                        HairDetailModelFactory.create(
                                repositoryManagerProvider =
                                        new RepositoryManagerProvider(
                                                builder.appComponent)));

        this.modelProvider =
                DoubleCheck.provider(
                        HairDetailModuleProvideRepositoryFactory.create(
                                builder.obroDexModule,
                                obroDexModelProvider));

        this.viewProvider =
                DoubleCheck.provider(
                        HairDetailModuleProvideViewFactory.create(
                                builder.obroDexModule));

        // Not wrapped in DoubleCheck, so each get asks the AppComponent again instead of caching
        // the first handler.
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        this.presenterProvider =
                DoubleCheck.provider(
                        HairDetailPresenterFactory.create(
                                modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(HairDetailActivity HairDetailActivity) {
        injectActivity(HairDetailActivity);
    }

    /**
     * The presenter comes from a DoubleCheck provider, so repeated inject calls on one component
     * give every activity the same presenter instance.
     */
    private HairDetailActivity injectActivity(HairDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Throws with this message if the AppComponent returns null, so null never reaches the
            // factories.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class HairDetailComponentBuilder {
        private HairDetailModule obroDexModule;

        private AppComponent appComponent;

        private HairDetailComponentBuilder() {
        }

        /**
         * Both setters must be called before build; if either value is missing, build throws
         * IllegalStateException naming the absent type.
         */
        public HairDetailInjector build() {
            if (obroDexModule == null) {
                throw new IllegalStateException(
                        HairDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHairDetailComponent(this);
        }

        public HairDetailComponentBuilder obroDexModule(HairDetailModule obroDexModule) {
            // Null is rejected at set time, so the null checks in build only catch a setter that
            // was never called.
            this.obroDexModule = Preconditions.checkNotNull(obroDexModule);
            return this;
        }

        public HairDetailComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

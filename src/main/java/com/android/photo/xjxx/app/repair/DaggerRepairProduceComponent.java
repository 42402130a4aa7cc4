/*
 * Builds the dependency graph for the repair-produce screen and injects its presenter into
 * RepairProduceActivity. A caller gets a builder from newBuilder, sets both an AppComponent and a
 * RepairProduceModule, then calls build, which runs initialize once to wire every provider. The
 * repository manager and error handler are read from AppComponent when their providers are asked.
 * The model, both contracts and the presenter are memoized, so repeated inject calls on one
 * component hand out the same presenter instance.
 */
package com.android.photo.xjxx.app.repair;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import repair.produce.di.RepairProduceApi;
import repair.produce.di.RepairProduceApiFactory;
import repair.produce.di.RepairProduceComponent;
import repair.produce.di.RepairProduceModelFactory;
import repair.produce.di.RepairProduceModule;
import repair.produce.di.RepairProducePresenterFactory;
import repair.produce.di.RepairProduceView;
import repair.produce.di.RepairProduceViewFactory;

import com.jess.arms.integration.IRepositoryManager;

public final class DaggerRepairProduceComponent implements RepairProduceComponent {
    /**
     * These providers are filled only by initialize, and each later one depends on providers
     * created before it, so the assignment order in initialize matters.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<RepairProduceModel> modelProvider;
    private Provider<RepairProduceApi> contractModelProvider;
    private Provider<RepairProduceView> contractViewProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<RepairProducePresenter> presenterProvider;

    private DaggerRepairProduceComponent(DaggerRepairProduceComponentBuilder daggerRepairProduceComponentBuilder) {
        initialize(daggerRepairProduceComponentBuilder);
    }

    public static DaggerRepairProduceComponentBuilder newBuilder() {
        return new DaggerRepairProduceComponentBuilder();
    }

    private void initialize(final DaggerRepairProduceComponentBuilder daggerRepairProduceComponentBuilder) {
        // Created before modelProvider because the model factory takes it; swapping these two
        // lines would pass null into RepairProduceModelFactory.create.
        this.repositoryManagerProvider = new RepositoryManagerProvider(daggerRepairProduceComponentBuilder.appComponent);
        // DoubleCheck builds the model on the first get and reuses it for the life of this
        // component.
        this.modelProvider = DoubleCheck.provider(RepairProduceModelFactory.create(this.repositoryManagerProvider));
        // Both contract providers come from the RepairProduceModule held by the builder; the model
        // contract also receives the memoized model.
        this.contractModelProvider = DoubleCheck.provider(RepairProduceApiFactory.create(daggerRepairProduceComponentBuilder.repositoryModule, this.modelProvider));
        this.contractViewProvider = DoubleCheck.provider(RepairProduceViewFactory.create(daggerRepairProduceComponentBuilder.repositoryModule));
        this.errorHandlerProvider = new RxErrorHandlerProvider(daggerRepairProduceComponentBuilder.appComponent);
        // The presenter is built from the two contracts and the error handler, and being memoized
        // it is the same object on every inject call.
        this.presenterProvider = DoubleCheck.provider(RepairProducePresenterFactory.create(this.contractModelProvider, this.contractViewProvider, this.errorHandlerProvider));
    }

    /**
     * Sets the activity's mPresenter through BaseActivity_MembersInjector; the first call triggers
     * creation of the whole chain down to the repository manager.
     */
    private RepairProduceActivity injectActivity(RepairProduceActivity injectActivity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(injectActivity, this.presenterProvider.get());
        return injectActivity;
    }

    @Override
    public void inject(RepairProduceActivity activity) {
        injectActivity(activity);
    }

    public static final class DaggerRepairProduceComponentBuilder {
        private AppComponent appComponent;
        private RepairProduceModule repositoryModule;

        private DaggerRepairProduceComponentBuilder() {
        }

        /**
         * repositoryModule is checked before appComponent, so when neither is set the exception
         * names RepairProduceModule.
         */
        public RepairProduceComponent build() {
            if (this.repositoryModule == null) {
                throw new IllegalStateException(RepairProduceModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerRepairProduceComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public DaggerRepairProduceComponentBuilder appComponent(AppComponent appComponent) {
            // Null is rejected here, when the value is set, rather than later at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerRepairProduceComponentBuilder repositoryModule(RepairProduceModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }
    }

    /**
     * Reads the repository manager from AppComponent on every get; caching happens only in the
     * memoized providers that consume it.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent fails at once with this message instead of reaching the
            // model.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Builds the dependency graph for EmoteProduceActivity and hands it an EmoteProducePresenter.
 * Builder collects a ProduceModelModule and an AppComponent, and build refuses to continue without
 * both. The private constructor runs initialize, which chains the providers: AppComponent's
 * repository manager feeds the model, the model feeds the module's model contract, the module
 * supplies the view, and AppComponent supplies the error handler. The presenter factory combines
 * the contract, view and error handler. DoubleCheck memoizes the model, contract, view and
 * presenter, so each exists once per component instance, and inject writes that presenter into the
 * activity.
 */
package com.android.photo.xjxx.app.emote;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import emoteproduce.EmoteProduceModelContract;
import emoteproduce.EmoteProduceModelFactory;
import emoteproduce.EmoteProducePresenterFactory;
import emoteproduce.EmoteProduceView;
import emoteproduce.ProduceComponent;
import emoteproduce.ProduceModelContractFactory;
import emoteproduce.ProduceModelModule;
import emoteproduce.ProduceViewFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * EmoteProduceActivity 的依赖注入组件，负责创建并注入 EmoteProducePresenter
 */
public final class EmoteProduceComponent implements ProduceComponent {
    /**
     * Plain providers, not memoized: each get() asks the AppComponent again.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<EmoteProduceModel> emoteProduceModelProvider;
    private Provider<EmoteProduceModelContract> modelProvider;
    private Provider<EmoteProduceView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<EmoteProducePresenter> emoteProducePresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures providers created on the lines above it; moving
     * a line up would hand the factory a null provider.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        emoteProduceModelProvider = DoubleCheck.provider(EmoteProduceModelFactory.create(repositoryManagerProvider));
        modelProvider = DoubleCheck.provider(
                ProduceModelContractFactory.create(builder.produceModelModule, emoteProduceModelProvider));
        viewProvider = DoubleCheck.provider(ProduceViewFactory.create(builder.produceModelModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        emoteProducePresenterProvider = DoubleCheck.provider(
                EmoteProducePresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    private EmoteProduceActivity injectEmoteProduceActivity(EmoteProduceActivity activity) {
        // Because the provider is memoized, repeated injects through one component give the same
        // presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, emoteProducePresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(EmoteProduceActivity activity) {
        injectEmoteProduceActivity(activity);
    }

    private EmoteProduceComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * 从 AppComponent 获取 RxErrorHandler
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // checkNotNull throws a NullPointerException carrying this message if the AppComponent
            // returns null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * 从 AppComponent 获取 IRepositoryManager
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
        private ProduceModelModule produceModelModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both the module and the AppComponent must have been set; otherwise an
         * IllegalStateException names the missing type.
         */
        public ProduceComponent build() {
            if (produceModelModule == null) {
                throw new IllegalStateException(ProduceModelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new EmoteProduceComponent(this);
        }

        public Builder module(ProduceModelModule produceModelModule) {
            this.produceModelModule = Preconditions.checkNotNull(produceModelModule);
            return this;
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {}
    }
}

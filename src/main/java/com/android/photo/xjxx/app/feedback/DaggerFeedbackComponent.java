/*
 * Builds the feedback screen's object graph. The Builder collects a FeedbackModule and an
 * AppComponent. initialize wires providers in a chain: repository manager, then model, then API,
 * then presenter. inject hands the presenter to a FeedbackActivity. The model, API, view and
 * presenter providers are wrapped in DoubleCheck, so each object is created once per component and
 * then reused; the repository manager and error handler are fetched from the AppComponent on every
 * get. Because initialize runs in the constructor, a component only exists once build has
 * succeeded.
 */
package com.android.photo.xjxx.app.feedback;

import feedback.di.FeedbackApi;
import feedback.di.FeedbackApiProvider;
import feedback.di.FeedbackInjector;
import feedback.di.FeedbackModelFactory;
import feedback.di.FeedbackModule;
import feedback.di.FeedbackPresenterFactory;
import feedback.di.FeedbackView;
import feedback.di.FeedbackViewProvider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerFeedbackComponent implements FeedbackInjector {
    /**
     * Wrapped in DoubleCheck, so FeedbackApiProvider receives the same FeedbackModel every time it
     * asks.
     */
    private Provider<FeedbackModel> feedbackModelProvider;

    private Provider<FeedbackApi> feedbackContractModelProvider;

    private Provider<FeedbackView> feedbackViewProvider;

    /**
     * Not wrapped in DoubleCheck, unlike the model providers: each get goes back to the
     * AppComponent.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FeedbackModule feedbackModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder feedbackModule(FeedbackModule feedbackModule) {
            this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must be called before build. A missing one raises IllegalStateException
         * naming the absent type; passing null to a setter fails earlier, inside checkNotNull.
         */
        public FeedbackInjector build() {
            if (feedbackModule == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }
    }

    /**
     * Each provider is created after every provider it takes as an argument, so no factory
     * receives a field that is still unset; reordering these lines would break that.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.feedbackModelProvider = DoubleCheck.provider(FeedbackModelFactory.create(repositoryManagerProvider));
        this.feedbackContractModelProvider = DoubleCheck.provider(FeedbackApiProvider.create(builder.feedbackModule, feedbackModelProvider));
        this.feedbackViewProvider = DoubleCheck.provider(FeedbackViewProvider.create(builder.feedbackModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.feedbackPresenterProvider = DoubleCheck.provider(FeedbackPresenterFactory.create(feedbackContractModelProvider, feedbackViewProvider, errorHandlerProvider));
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        // feedbackPresenterProvider is DoubleCheck-wrapped, so repeated inject calls on one
        // component hand out the same presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, feedbackPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    /**
     * Adapts the AppComponent's repositoryManager method to a Provider so the model factory can
     * take it as a dependency.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Looked up on every get rather than cached; a null from the AppComponent throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern as RepositoryManagerProvider, for the AppComponent's rxErrorHandler.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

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

/**
 * Builds the feedback screen's providers from a FeedbackModule and the app component, and injects
 * the presenter into FeedbackActivity.
 */
public final class DaggerFeedbackComponent implements FeedbackInjector {
    private mg.a_2<FeedbackModel> feedbackModelProvider;

    private mg.a_2<FeedbackApi> feedbackContractModelProvider;

    private mg.a_2<FeedbackView> feedbackViewProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private mg.a_2<FeedbackPresenter> feedbackPresenterProvider;

    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FeedbackModule feedbackModule;

        private ve.a_2 appComponent;

        private Builder() {}

        public Builder feedbackModule(FeedbackModule feedbackModule) {
            this.feedbackModule = lg.d_2.a(feedbackModule);
            return this;
        }

        public Builder appComponent(ve.a_2 appComponent) {
            this.appComponent = lg.d_2.a(appComponent);
            return this;
        }

        /**
         * Both the module and the app component must be set before build, or it throws
         * IllegalStateException naming the missing one.
         */
        public FeedbackInjector build() {
            if (feedbackModule == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }
    }

    /**
     * Order matters: each provider is created after the providers passed into it. The model needs
     * the repository manager, the contract model needs the model, and the presenter needs the
     * contract model, view and error-handler providers.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.feedbackModelProvider = lg.a_2.b(FeedbackModelFactory.create(repositoryManagerProvider));
        this.feedbackContractModelProvider = lg.a_2.b(FeedbackApiProvider.create(builder.feedbackModule, feedbackModelProvider));
        this.feedbackViewProvider = lg.a_2.b(FeedbackViewProvider.create(builder.feedbackModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.feedbackPresenterProvider = lg.a_2.b(FeedbackPresenterFactory.create(feedbackContractModelProvider, feedbackViewProvider, errorHandlerProvider));
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        // The presenter from feedbackPresenterProvider is handed to the activity on every inject
        // call.
        com.jess.arms.base.a_2.a(instance, feedbackPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    /**
     * Reads the repository manager from the app component each time get is called.
     */
    private static class RepositoryManagerProvider implements mg.a_2<xe.h_2> {
        private final ve.a_2 appComponent;

        RepositoryManagerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public xe.h_2 get() {
            return lg.d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the RxErrorHandler from the app component each time get is called.
     */
    private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
        private final ve.a_2 appComponent;

        ErrorHandlerProvider(ve.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return lg.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

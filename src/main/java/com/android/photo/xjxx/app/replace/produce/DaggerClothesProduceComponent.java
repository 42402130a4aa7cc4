/*
 * Creates the clothes produce presenter by hand from a builder that holds the app component and
 * the screen module, then stores it in the activity through the base activity injector. build
 * needs both parts set, and it has to succeed before injectActivity can run.
 */
package com.android.photo.xjxx.app.replace.produce;

import com.android.photo.xjxx.app.emote.EmoteProduceModel;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import clothesproduce.di.ClothesProduceModule;
import dagger.internal.Preconditions;

/**
 * Gives ClothesProduceActivity its presenter, on the app's repository manager and error handler.
 */
public final class DaggerClothesProduceComponent {
    private final Builder builder;

    private DaggerClothesProduceComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void injectActivity(ClothesProduceActivity activity) {
        // Each call makes a new presenter and a new EmoteProduceModel over the app's repository
        // manager; nothing is cached between injections.
        ClothesProducePresenter presenter = new ClothesProducePresenter(
                new EmoteProduceModel(builder.appComponent.repositoryManager()), builder.module.provideView());
        // Assigned before the activity receives the presenter, so it is present for the first
        // request.
        presenter.errorHandler = builder.appComponent.rxErrorHandler();
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ClothesProduceModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder clothesProduceModule(ClothesProduceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerClothesProduceComponent build() {
            // Example: setting only appComponent and calling build throws here; passing null to
            // either setter fails earlier in checkNotNull.
            if (module == null || appComponent == null) {
                throw new IllegalStateException("module and app component must be set");
            }
            return new DaggerClothesProduceComponent(this);
        }
    }
}

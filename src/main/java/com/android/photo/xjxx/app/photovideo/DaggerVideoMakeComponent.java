/*
 * Wires the video-making screen's objects together: build() takes an AppComponent and a
 * VideoMakeModule, initialize() chains providers from the repository manager through model, api
 * and view up to the presenter, and inject() hands that presenter to the activity. Providers
 * wrapped in DoubleCheck.provider create their object on the first get() and return the same one
 * afterwards, so one component instance yields one model, api, view and presenter. A component
 * must be built with both inputs set before inject() is called.
 */
package com.android.photo.xjxx.app.photovideo;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import video.VideoMakeInjector;
import video.VideoMakeModelApi;
import video.VideoMakeModule;
import video.VideoMakeModule_ProvideApiFactory;
import video.VideoMakeModule_ProvideViewFactory;
import video.VideoMakeModel_Factory;
import video.VideoMakePresenter_Factory;
import video.VideoMakeView;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

public final class DaggerVideoMakeComponent implements VideoMakeInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<VideoMakeModel> videoMakeModelProvider;

  private Provider<VideoMakeModelApi> apiProvider;

  private Provider<VideoMakeView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<VideoMakePresenter> presenterProvider;

  private DaggerVideoMakeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from providers assigned above it, so moving a line
   * earlier would pass null into a factory. The presenter comes last because it needs the api,
   * view and error handler providers.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.videoMakeModelProvider = DoubleCheck.provider(VideoMakeModel_Factory.create(repositoryManagerProvider));
    this.apiProvider =
        DoubleCheck.provider(
            VideoMakeModule_ProvideApiFactory.create(
                builder.activityModule, videoMakeModelProvider));
    this.viewProvider =
        DoubleCheck.provider(VideoMakeModule_ProvideViewFactory.create(builder.activityModule));
    // Unlike the model, api, view and presenter providers, this one is not passed through
    // DoubleCheck.provider, and every get() calls appComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(VideoMakePresenter_Factory.create(apiProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Injecting again through the same component gives the activity the same presenter, because
   * presenterProvider is memoized.
   */
  private VideoMakeActivity injectActivity(VideoMakeActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(VideoMakeActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private VideoMakeModule activityModule;
    private AppComponent appComponent;
    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(VideoMakeModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Both setters already reject null through checkNotNull, so these checks only catch a setter
     * that was never called; the message names the missing type's canonical class name.
     */
    public VideoMakeInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(VideoMakeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoMakeComponent(this);
    }
  }

  /**
   * Asks the app component for the repository manager on every get(). If that returns null,
   * checkNotNull throws a NullPointerException with the given message.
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

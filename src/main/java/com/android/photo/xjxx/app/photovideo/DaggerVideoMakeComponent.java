package com.android.photo.xjxx.app.photovideo;

import com.jess.arms.base.BaseActivity_MembersInjector;

import internal.DoubleCheck;
import internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.Provider;

import video.VideoMakeInjector;
import video.VideoMakeModelApi;
import video.VideoMakeModule;
import video.VideoMakeModule_ProvideApiFactory;
import video.VideoMakeModule_ProvideViewFactory;
import video.VideoMakeModel_Factory;
import video.VideoMakePresenter_Factory;
import video.VideoMakeView;

import component.AppComponent;

import integration.IRepositoryManager;

/**
 * Builds VideoMakeActivity's presenter from VideoMakeModule and AppComponent; build() requires
 * both.
 */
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
   * Order matters: each provider is created from ones built earlier. The model precedes the api
   * provider, and the api, view and error-handler providers precede the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.videoMakeModelProvider = DoubleCheck.b(VideoMakeModel_Factory.create(repositoryManagerProvider));
    this.apiProvider =
        DoubleCheck.b(
            VideoMakeModule_ProvideApiFactory.create(
                builder.activityModule, videoMakeModelProvider));
    this.viewProvider =
        DoubleCheck.b(VideoMakeModule_ProvideViewFactory.create(builder.activityModule));
    // Unlike the model, api, view and presenter providers, this one is not passed through
    // DoubleCheck.b, and every get() calls appComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.b(VideoMakePresenter_Factory.create(apiProvider, viewProvider, errorHandlerProvider));
  }

  private VideoMakeActivity injectActivity(VideoMakeActivity instance) {

    // Only mPresenter is injected into the activity.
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
      this.appComponent = Preconditions.a(appComponent);
      return this;
    }

    public Builder activityModule(VideoMakeModule activityModule) {
      this.activityModule = Preconditions.a(activityModule);
      return this;
    }

    /**
     * Both setters must be called first; otherwise this throws IllegalStateException naming the
     * missing dependency.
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

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

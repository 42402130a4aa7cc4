/*
 * Dagger factory for VideoMakePresenter. create() keeps the three providers unresolved. Each get()
 * or newPresenter call constructs a new presenter from freshly fetched api and view. It then sets
 * the RxErrorHandler through the static PresenterInjector.setRxErrorHandler instead of the
 * constructor.
 */
package video;

import com.android.photo.xjxx.app.photovideo.VideoMakePresenter;
import com.android.photo.xjxx.app.photovideo.PresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoMakePresenter_Factory implements Factory<VideoMakePresenter> {
  private final Provider<VideoMakeModelApi> apiProvider;

  private final Provider<VideoMakeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VideoMakePresenter_Factory(
      Provider<VideoMakeModelApi> apiProvider,
      Provider<VideoMakeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VideoMakePresenter get() {
    return newPresenter(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static VideoMakePresenter_Factory create(Provider<VideoMakeModelApi> apiProvider,
      Provider<VideoMakeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new VideoMakePresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static VideoMakePresenter newPresenter(
      Provider<VideoMakeModelApi> apiProvider,
      Provider<VideoMakeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The api and view providers are queried here, once for every presenter built.
    VideoMakePresenter presenter = new VideoMakePresenter(apiProvider.get(), viewProvider.get());
    // Happens after construction, so the handler is not available to the presenter while its
    // constructor runs.
    PresenterInjector.setRxErrorHandler(presenter, errorHandlerProvider.get());
    return presenter;
  }
}

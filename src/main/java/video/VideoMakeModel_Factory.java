/*
 * Dagger factory that creates a VideoMakeModel from an IRepositoryManager provider. get() and the
 * static newInstance share one path, so each call yields a separate model. create() only stores
 * the provider and builds nothing.
 */
package video;

import com.android.photo.xjxx.app.photovideo.VideoMakeModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class VideoMakeModel_Factory implements Factory<VideoMakeModel> {
  /**
   * Stays unresolved until a model is actually constructed.
   */
  private final Provider<IRepositoryManager> serviceProvider;

  public VideoMakeModel_Factory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VideoMakeModel get() {
    return newInstance(serviceProvider);
  }

  public static VideoMakeModel_Factory create(Provider<IRepositoryManager> serviceProvider) {
    return new VideoMakeModel_Factory(serviceProvider);
  }

  /**
   * The IRepositoryManager is fetched on every call, so any sharing depends on that provider.
   */
  public static VideoMakeModel newInstance(Provider<IRepositoryManager> serviceProvider) {
    return new VideoMakeModel(serviceProvider.get());
  }
}

/*
 * Dagger factory for the VideoMakeModelApi binding, which passes a VideoMakeModel through
 * VideoMakeModule.bindApi. get() calls provideApi, which fetches the model once, and that calls
 * provideApiInstance. A null from bindApi makes Preconditions.checkNotNull throw a
 * NullPointerException carrying the quoted message.
 */
package video;

import com.android.photo.xjxx.app.photovideo.VideoMakeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoMakeModule_ProvideApiFactory implements Factory<VideoMakeModelApi> {
  private final VideoMakeModule module;

  private final Provider<VideoMakeModel> modelProvider;

  public VideoMakeModule_ProvideApiFactory(
      VideoMakeModule module,
      Provider<VideoMakeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoMakeModelApi get() {
    return provideApi(module, modelProvider);
  }

  public static VideoMakeModule_ProvideApiFactory create(VideoMakeModule module,
      Provider<VideoMakeModel> modelProvider) {
    return new VideoMakeModule_ProvideApiFactory(module, modelProvider);
  }

  public static VideoMakeModelApi provideApi(VideoMakeModule instance,
      Provider<VideoMakeModel> modelProvider) {
    // A model is requested anew on each get(), so any reuse rests on that provider.
    return provideApiInstance(instance, modelProvider.get());
  }

  public static VideoMakeModelApi provideApiInstance(VideoMakeModule instance,
      VideoMakeModel model) {
    return Preconditions.checkNotNull(instance.bindApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

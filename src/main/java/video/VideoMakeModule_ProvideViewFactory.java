/*
 * Dagger factory returning the view held by a VideoMakeModule. get() passes through provideView to
 * provideViewInstance unchanged. Each call yields the same stored object, and a null stored view
 * raises a NullPointerException.
 */
package video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoMakeModule_ProvideViewFactory implements Factory<VideoMakeView> {
  private final VideoMakeModule module;

  public VideoMakeModule_ProvideViewFactory(VideoMakeModule module) {
    this.module = module;
  }

  @Override
  public VideoMakeView get() {
    return provideView(module);
  }

  public static VideoMakeModule_ProvideViewFactory create(VideoMakeModule module) {
    return new VideoMakeModule_ProvideViewFactory(module);
  }

  public static VideoMakeView provideView(VideoMakeModule instance) {
    return provideViewInstance(instance);
  }

  public static VideoMakeView provideViewInstance(VideoMakeModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory returning the view stored in CameraMainModule; get passes through
 * provideViewInstance to provideView, which null-checks it.
 */
package camera.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraMainViewProvider implements Factory<CameraMainView> {
  private final CameraMainModule module;

  public CameraMainViewProvider(CameraMainModule module) {
    this.module = module;
  }

  @Override
  public CameraMainView get() {
    return provideViewInstance(module);
  }

  public static CameraMainViewProvider create(CameraMainModule module) {
    return new CameraMainViewProvider(module);
  }

  public static CameraMainView provideViewInstance(CameraMainModule module) {
    return provideView(module);
  }

  public static CameraMainView provideView(CameraMainModule module) {
    // The module hands back the view given to its constructor, so a null view surfaces here as a
    // NullPointerException, not when the module is built.
    return Preconditions.checkNotNull(module.provideCameraView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

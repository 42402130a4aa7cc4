package camera.main.di;

import com.android.photo.xjxx.app.camera.main.CameraMainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import xe.h_2;

/**
 * Builds a new CameraMainModel on every get(). Nothing here caches it, so any scoping must happen
 * where this factory is used.
 */
public final class CameraMainModelFactory implements Factory<CameraMainModel> {
  private final Provider<h_2> provider;

  public CameraMainModelFactory(Provider<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public CameraMainModel get() {
    return newInstance(provider);
  }

  public static CameraMainModelFactory create(Provider<h_2> provider) {
    return new CameraMainModelFactory(provider);
  }

  /**
   * The provider is read at call time, not when the factory is built.
   */
  public static CameraMainModel newInstance(Provider<h_2> provider) {
    return  new CameraMainModel(provider.get());
  }
}

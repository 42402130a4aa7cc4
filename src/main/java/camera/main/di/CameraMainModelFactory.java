/*
 * Dagger factory building a CameraMainModel around the repository manager taken from the given
 * provider; get and the static newInstance share one construction path.
 */
package camera.main.di;

import com.android.photo.xjxx.app.camera.main.CameraMainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class CameraMainModelFactory implements Factory<CameraMainModel> {
  private final Provider<IRepositoryManager> provider;

  public CameraMainModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public CameraMainModel get() {
    return newInstance(provider);
  }

  public static CameraMainModelFactory create(Provider<IRepositoryManager> provider) {
    return new CameraMainModelFactory(provider);
  }

  public static CameraMainModel newInstance(Provider<IRepositoryManager> provider) {
    // Each call creates a fresh model, fetching the repository manager from the provider at that
    // moment rather than when the factory is built.
    return  new CameraMainModel(provider.get());
  }
}

/*
 * Dagger factory for the CameraMainApi binding. get delegates to provideApiFromProvider, which
 * takes a model from the CameraMainModel provider. It then calls provideApi, which passes that
 * model through CameraMainModule.provideCameraApi and null-checks the result.
 */
package camera.main.di;

import com.android.photo.xjxx.app.camera.main.CameraMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraMainApiProvider implements Factory<CameraMainApi> {
  private final CameraMainModule module;

  private final Provider<CameraMainModel> modelProvider;

  public CameraMainApiProvider(CameraMainModule module, Provider<CameraMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CameraMainApi get() {
    return provideApiFromProvider(module, modelProvider);
  }

  public static CameraMainApiProvider create(CameraMainModule module,
      Provider<CameraMainModel> modelProvider) {
    return new CameraMainApiProvider(module, modelProvider);
  }

  public static CameraMainApi provideApiFromProvider(CameraMainModule module,
      Provider<CameraMainModel> modelProvider) {
    // The model provider is consulted on every call, so whether the same model is reused is
    // decided by that provider, not here.
    return provideApi(module, modelProvider.get());
  }

  public static CameraMainApi provideApi(CameraMainModule module, CameraMainModel model) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideCameraApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

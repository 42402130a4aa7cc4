/*
 * Exposes the module's provideModel as a Factory of the service interface. get pulls a model from
 * the model provider, passes it through the module and rejects a null result. A null therefore
 * fails with a NullPointerException carrying the message below.
 */
package app.photography.di;

import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotographyDynamicProvideModelFactory implements Factory<PhotographyDynamicService> {
  private final PhotographyDynamicModule module;

  private final Provider<PhotographyDynamicModel> modelProvider;

  public PhotographyDynamicProvideModelFactory(PhotographyDynamicModule module,
      Provider<PhotographyDynamicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotographyDynamicService get() {
    return provideModel(module, modelProvider);
  }

  public static PhotographyDynamicProvideModelFactory create(PhotographyDynamicModule module,
      Provider<PhotographyDynamicModel> modelProvider) {
    return new PhotographyDynamicProvideModelFactory(module, modelProvider);
  }

  public static PhotographyDynamicService provideModel(PhotographyDynamicModule module,
      Provider<PhotographyDynamicModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static PhotographyDynamicService proxyProvideModel(PhotographyDynamicModule module,
      PhotographyDynamicModel model) {
    // The module returns its argument unchanged, so this check fails only when the model provider
    // yielded null.
    return Preconditions.checkNotNull(module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

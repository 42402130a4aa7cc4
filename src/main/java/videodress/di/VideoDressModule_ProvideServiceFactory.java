/*
 * Supplies a VideoDressService for Dagger by taking a VideoDressModel from its provider and
 * passing it through the module, which returns that same model. Each get() asks the provider again
 * and keeps nothing.
 */
package videodress.di;

import com.android.photo.xjxx.app.videodress.VideoDressModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDressModule_ProvideServiceFactory implements Factory<VideoDressService> {
  private final VideoDressModule module;

  private final Provider<VideoDressModel> modelProvider;

  public VideoDressModule_ProvideServiceFactory(VideoDressModule module,
      Provider<VideoDressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static VideoDressModule_ProvideServiceFactory create(VideoDressModule module,
      Provider<VideoDressModel> modelProvider) {
    return new VideoDressModule_ProvideServiceFactory(module, modelProvider);
  }

  public static VideoDressService provideInstance(VideoDressModule module,
      Provider<VideoDressModel> modelProvider) {
    return proxyProvideVideoDressService(module, modelProvider.get());
  }

  public static VideoDressService proxyProvideVideoDressService(VideoDressModule instance,
      VideoDressModel model) {
    // checkNotNull throws NullPointerException with this message if the module gives back null.
    // Because provideVideoDressService returns its argument, that happens only when the provider
    // yields a null model.
    return Preconditions.checkNotNull(instance.provideVideoDressService(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoDressService get() {
    return provideInstance(module, modelProvider);
  }
}

package alvonor.di;

import com.android.photo.xjxx.app.alvonor.AlvoNorModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoNorModule_ProvideServiceFactory implements Factory<AlvoNorService> {
  private final AlvoNorModule module;

  private final Provider<AlvoNorModel> modelProvider;

  public AlvoNorModule_ProvideServiceFactory(AlvoNorModule module,
      Provider<AlvoNorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AlvoNorModule_ProvideServiceFactory create(AlvoNorModule module,
      Provider<AlvoNorModel> modelProvider) {
    return new AlvoNorModule_ProvideServiceFactory(module, modelProvider);
  }

  public static AlvoNorService provideInstance(AlvoNorModule module,
      Provider<AlvoNorModel> modelProvider) {
    // A new model is requested from the provider on each call.
    return proxyProvideAlvoNorService(module, modelProvider.get());
  }

  public static AlvoNorService proxyProvideAlvoNorService(AlvoNorModule instance,
      AlvoNorModel model) {
    // Throws NullPointerException with this message if the module returns null, which happens only
    // when the model provider yields null.
    return Preconditions.checkNotNull(instance.provideAlvoNorService(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlvoNorService get() {
    return provideInstance(module, modelProvider);
  }
}

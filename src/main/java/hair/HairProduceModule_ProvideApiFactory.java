/*
 * Dagger factory that supplies the HairProduceModelApi binding by passing a HairProduceModel
 * through HairProduceModule.bindApi. A call runs get, then provideApi, which resolves the model
 * provider once, then provideApiInstance. If bindApi returns null, Preconditions.checkNotNull
 * throws a NullPointerException with the quoted message.
 */
package hair;

import com.android.photo.xjxx.app.hair.HairProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HairProduceModule_ProvideApiFactory implements Factory<HairProduceModelApi> {
  private final HairProduceModule module;

  private final Provider<HairProduceModel> modelProvider;

  public HairProduceModule_ProvideApiFactory(
      HairProduceModule module,
      Provider<HairProduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HairProduceModelApi get() {
    return provideApi(module, modelProvider);
  }

  public static HairProduceModule_ProvideApiFactory create(HairProduceModule module,
      Provider<HairProduceModel> modelProvider) {
    return new HairProduceModule_ProvideApiFactory(module, modelProvider);
  }

  public static HairProduceModelApi provideApi(HairProduceModule instance,
      Provider<HairProduceModel> modelProvider) {
    // The model provider is asked again on every get(), so whether instances are shared depends on
    // that provider.
    return provideApiInstance(instance, modelProvider.get());
  }

  public static HairProduceModelApi provideApiInstance(HairProduceModule instance,
      HairProduceModel model) {
    return Preconditions.checkNotNull(instance.bindApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

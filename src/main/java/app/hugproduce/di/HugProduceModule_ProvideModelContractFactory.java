/*
 * Supplies the model contract by passing a freshly provided HugProduceModel through the module.
 * get() goes through provideModelContract, which pulls the model from its Provider, then
 * proxyProvideModelContract, which asks the module to convert it.
 */
package app.hugproduce.di;

import com.android.photo.xjxx.app.hug.produce.HugProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HugProduceModule_ProvideModelContractFactory implements Factory<HugProduceModelContract> {
  private final HugProduceModule module;

  private final Provider<HugProduceModel> modelProvider;

  public HugProduceModule_ProvideModelContractFactory(HugProduceModule module,
      Provider<HugProduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HugProduceModelContract get() {
    return provideModelContract(module, modelProvider);
  }

  public static HugProduceModule_ProvideModelContractFactory create(HugProduceModule module,
      Provider<HugProduceModel> modelProvider) {
    return new HugProduceModule_ProvideModelContractFactory(module, modelProvider);
  }

  public static HugProduceModelContract provideModelContract(HugProduceModule module,
      Provider<HugProduceModel> modelProvider) {
    return proxyProvideModelContract(module, modelProvider.get());
  }

  public static HugProduceModelContract proxyProvideModelContract(HugProduceModule module,
      HugProduceModel model) {
    // A null from the module throws here with the message shown, so get() never returns null; the
    // module returns the model as given, so this fires only for a null model.
    return Preconditions.checkNotNull(module.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the model contract by passing a freshly provided ReplaceClothesModel through the
 * module. get() goes through provideModelContract, which pulls the model from its Provider, then
 * proxyProvideModelContract, which asks the module to convert it.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.app.replace.ReplaceClothesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReplaceClothesModule_ProvideModelContractFactory implements Factory<ReplaceClothesModelContract> {
  private final ReplaceClothesModule module;

  private final Provider<ReplaceClothesModel> modelProvider;

  public ReplaceClothesModule_ProvideModelContractFactory(ReplaceClothesModule module,
      Provider<ReplaceClothesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReplaceClothesModelContract get() {
    return provideModelContract(module, modelProvider);
  }

  public static ReplaceClothesModule_ProvideModelContractFactory create(ReplaceClothesModule module,
      Provider<ReplaceClothesModel> modelProvider) {
    return new ReplaceClothesModule_ProvideModelContractFactory(module, modelProvider);
  }

  public static ReplaceClothesModelContract provideModelContract(ReplaceClothesModule module,
      Provider<ReplaceClothesModel> modelProvider) {
    return proxyProvideModelContract(module, modelProvider.get());
  }

  public static ReplaceClothesModelContract proxyProvideModelContract(ReplaceClothesModule module,
      ReplaceClothesModel model) {
    // A null from the module throws here with the message shown, so get() never returns null; the
    // module returns the model exactly as given, so this fires only for a null model.
    return Preconditions.checkNotNull(module.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the model contract by passing a freshly provided MagicClearModel through the module.
 * get() goes through provideModelContract, which pulls the model from its Provider, then
 * proxyProvideModelContract, which asks the module to convert it.
 */
package app.magicclear.di;

import com.android.photo.xjxx.app.clear.MagicClearModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagicClearModule_ProvideModelContractFactory implements Factory<MagicClearModelContract> {
  private final MagicClearModule module;

  private final Provider<MagicClearModel> modelProvider;

  public MagicClearModule_ProvideModelContractFactory(
      MagicClearModule module,
      Provider<MagicClearModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MagicClearModelContract get() {
    return provideModelContract(module, modelProvider);
  }

  public static MagicClearModule_ProvideModelContractFactory create(
      MagicClearModule module,
      Provider<MagicClearModel> modelProvider) {
    return new MagicClearModule_ProvideModelContractFactory(module, modelProvider);
  }

  public static MagicClearModelContract provideModelContract(MagicClearModule module,
      Provider<MagicClearModel> modelProvider) {
    return proxyProvideModelContract(module, modelProvider.get());
  }

  public static MagicClearModelContract proxyProvideModelContract(MagicClearModule module,
      MagicClearModel model) {
    // A null from the module throws here with the message shown, so get() never returns null; the
    // module returns the model as given, so this fires only for a null model.
    return Preconditions.checkNotNull(module.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

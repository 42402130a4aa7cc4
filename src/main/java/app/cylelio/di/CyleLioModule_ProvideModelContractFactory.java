package app.cylelio.di;

import com.android.photo.xjxx.app.replace.CyleLioModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the contract by passing a model from its provider through
 * CyleLioModule.provideModelContract.
 */
public final class CyleLioModule_ProvideModelContractFactory implements Factory<CyleLioModelContract> {
  private final CyleLioModule module;

  private final Provider<CyleLioModel> modelProvider;

  public CyleLioModule_ProvideModelContractFactory(CyleLioModule module,
      Provider<CyleLioModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CyleLioModelContract get() {
    return provideModelContract(module, modelProvider);
  }

  public static CyleLioModule_ProvideModelContractFactory create(CyleLioModule module,
      Provider<CyleLioModel> modelProvider) {
    return new CyleLioModule_ProvideModelContractFactory(module, modelProvider);
  }

  public static CyleLioModelContract provideModelContract(CyleLioModule module,
      Provider<CyleLioModel> modelProvider) {
    // The model provider is queried on every call, so each get() can yield a different model.
    return proxyProvideModelContract(module, modelProvider.get());
  }

  public static CyleLioModelContract proxyProvideModelContract(CyleLioModule module,
      CyleLioModel model) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.bravirix.di;

import com.android.photo.xjxx.app.clear.BraviRixModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the contract by passing a model from its provider through
 * BraviRixModule.provideModelContract.
 */
public final class BraviRixModule_ProvideModelContractFactory implements Factory<BraviRixModelContract> {
  private final BraviRixModule module;

  private final Provider<BraviRixModel> modelProvider;

  public BraviRixModule_ProvideModelContractFactory(
      BraviRixModule module,
      Provider<BraviRixModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BraviRixModelContract get() {
    return provideModelContract(module, modelProvider);
  }

  public static BraviRixModule_ProvideModelContractFactory create(
      BraviRixModule module,
      Provider<BraviRixModel> modelProvider) {
    return new BraviRixModule_ProvideModelContractFactory(module, modelProvider);
  }

  public static BraviRixModelContract provideModelContract(BraviRixModule module,
      Provider<BraviRixModel> modelProvider) {
    // The model provider is queried on every call, so each get() can yield a different model.
    return proxyProvideModelContract(module, modelProvider.get());
  }

  public static BraviRixModelContract proxyProvideModelContract(BraviRixModule module,
      BraviRixModel model) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.milato.di;

import com.android.photo.xjxx.app.hug.produce.MilaToModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the contract by passing a model from its provider through
 * MilaToModule.provideModelContract.
 */
public final class MilaToModule_ProvideModelContractFactory implements Factory<MilaToModelContract> {
  private final MilaToModule module;

  private final Provider<MilaToModel> modelProvider;

  public MilaToModule_ProvideModelContractFactory(MilaToModule module,
      Provider<MilaToModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MilaToModelContract get() {
    return provideModelContract(module, modelProvider);
  }

  public static MilaToModule_ProvideModelContractFactory create(MilaToModule module,
      Provider<MilaToModel> modelProvider) {
    return new MilaToModule_ProvideModelContractFactory(module, modelProvider);
  }

  public static MilaToModelContract provideModelContract(MilaToModule module,
      Provider<MilaToModel> modelProvider) {
    // The model provider is queried on every call, so each get() can yield a different model.
    return proxyProvideModelContract(module, modelProvider.get());
  }

  public static MilaToModelContract proxyProvideModelContract(MilaToModule module,
      MilaToModel model) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

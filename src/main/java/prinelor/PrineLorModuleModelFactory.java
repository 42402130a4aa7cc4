package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every get() resolves a new model from modelProvider and passes it through the module's
 * provideModel.
 */
public final class PrineLorModuleModelFactory implements Factory<PrineLorModelContract> {
  private final PrineLorModule module;

  private final Provider<PrineLorModel> modelProvider;

  public PrineLorModuleModelFactory(PrineLorModule module, Provider<PrineLorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrineLorModelContract get() {
    return provideModelFromProvider(module, modelProvider);
  }

  public static PrineLorModuleModelFactory create(PrineLorModule module, Provider<PrineLorModel> modelProvider) {
    return new PrineLorModuleModelFactory(module, modelProvider);
  }

  /**
   * The model is fetched from the provider first, then handed to provideModelInstance. Each call
   * repeats both steps.
   */
  public static PrineLorModelContract provideModelFromProvider(PrineLorModule module, Provider<PrineLorModel> modelProvider) {
    return provideModelInstance(module, modelProvider.get());
  }

  public static PrineLorModelContract provideModelInstance(PrineLorModule module, PrineLorModel model) {
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

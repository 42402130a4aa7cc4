package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorModel;

import lg.b_2;
import lg.d_2;
import mg.a_2;

/**
 * Every get() resolves a new model from modelProvider and passes it through the module's
 * provideModel.
 */
public final class PrineLorModuleModelFactory implements b_2<PrineLorModelContract> {
  private final PrineLorModule module;

  private final a_2<PrineLorModel> modelProvider;

  public PrineLorModuleModelFactory(PrineLorModule module, a_2<PrineLorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrineLorModelContract get() {
    return provideModelFromProvider(module, modelProvider);
  }

  public static PrineLorModuleModelFactory create(PrineLorModule module, a_2<PrineLorModel> modelProvider) {
    return new PrineLorModuleModelFactory(module, modelProvider);
  }

  /**
   * The model is fetched from the provider first, then handed to provideModelInstance. Each call
   * repeats both steps.
   */
  public static PrineLorModelContract provideModelFromProvider(PrineLorModule module, a_2<PrineLorModel> modelProvider) {
    return provideModelInstance(module, modelProvider.get());
  }

  public static PrineLorModelContract provideModelInstance(PrineLorModule module, PrineLorModel model) {
    return d_2.b(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

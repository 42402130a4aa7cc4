/*
 * Dagger factory that supplies the DressMainModelContract. Its get takes a DressMainModel from the
 * provider and passes it through the module's provideModel, which returns that same model as the
 * contract.
 */
package dressmain;

import com.android.photo.xjxx.app.dress.main.DressMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DressMainModuleModelFactory implements Factory<DressMainModelContract> {
  private final DressMainModule module;

  private final Provider<DressMainModel> modelProvider;

  public DressMainModuleModelFactory(DressMainModule module, Provider<DressMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DressMainModelContract get() {
    return provideModelFromProvider(module, modelProvider);
  }

  public static DressMainModuleModelFactory create(DressMainModule module, Provider<DressMainModel> modelProvider) {
    return new DressMainModuleModelFactory(module, modelProvider);
  }

  /**
   * Asks the model provider exactly once for each get.
   */
  public static DressMainModelContract provideModelFromProvider(DressMainModule module, Provider<DressMainModel> modelProvider) {
    return provideModelInstance(module, modelProvider.get());
  }

  /**
   * Throws with the stated message if the module returns null, so a null model contract never
   * reaches injection.
   */
  public static DressMainModelContract provideModelInstance(DressMainModule module, DressMainModel model) {
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

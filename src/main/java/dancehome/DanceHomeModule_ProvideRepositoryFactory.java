/*
 * Supplies the module's repository: each get() takes a model from its provider and passes it
 * through DanceHomeModule.provideRepository, which hands that same model back as the
 * DanceHomeRepository.
 */
package dancehome;

import com.android.photo.xjxx.app.dance.home.DanceHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DanceHomeModule_ProvideRepositoryFactory implements Factory<DanceHomeRepository> {
  private final DanceHomeModule module;

  private final Provider<DanceHomeModel> modelProvider;

  public DanceHomeModule_ProvideRepositoryFactory(
      DanceHomeModule module, Provider<DanceHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static DanceHomeModule_ProvideRepositoryFactory create(
      DanceHomeModule module, Provider<DanceHomeModel> modelProvider) {
    return new DanceHomeModule_ProvideRepositoryFactory(module, modelProvider);
  }

  public static DanceHomeRepository provideInstance(
      DanceHomeModule module, Provider<DanceHomeModel> modelProvider) {
    // The model is resolved at each call, not once, then handed to the proxy.
    return proxyProvideRepository(module, modelProvider.get());
  }

  public static DanceHomeRepository proxyProvideRepository(
      DanceHomeModule module, DanceHomeModel model) {
    // A null from the module ends in a NullPointerException with this message, so a null
    // repository never reaches the presenter.
    return Preconditions.checkNotNull(
        module.provideRepository(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DanceHomeRepository get() {
    return provideInstance(module, modelProvider);
  }
}

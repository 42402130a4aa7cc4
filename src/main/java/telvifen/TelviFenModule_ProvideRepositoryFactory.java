package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the repository through the module on every get(). TelviFenModel is exposed only as
 * TelviFenRepository.
 */
public final class TelviFenModule_ProvideRepositoryFactory implements Factory<TelviFenRepository> {
  private final TelviFenModule module;

  private final Provider<TelviFenModel> modelProvider;

  public TelviFenModule_ProvideRepositoryFactory(
      TelviFenModule module, Provider<TelviFenModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static TelviFenModule_ProvideRepositoryFactory create(
      TelviFenModule module, Provider<TelviFenModel> modelProvider) {
    return new TelviFenModule_ProvideRepositoryFactory(module, modelProvider);
  }

  public static TelviFenRepository provideInstance(
      TelviFenModule module, Provider<TelviFenModel> modelProvider) {
    return proxyProvideRepository(module, modelProvider.get());
  }

  public static TelviFenRepository proxyProvideRepository(
      TelviFenModule module, TelviFenModel model) {
    // The message passed with the result states the rule here: provideRepository must not return
    // null.
    return Preconditions.checkNotNull(
        module.provideRepository(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelviFenRepository get() {
    return provideInstance(module, modelProvider);
  }
}

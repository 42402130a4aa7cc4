package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenModel;

import lg.b_2;
import lg.d_2;

import mg.a_2;

/**
 * Builds the repository through the module on every get(). TelviFenModel is exposed only as
 * TelviFenRepository.
 */
public final class TelviFenModule_ProvideRepositoryFactory implements b_2<TelviFenRepository> {
  private final TelviFenModule module;

  private final a_2<TelviFenModel> modelProvider;

  public TelviFenModule_ProvideRepositoryFactory(
      TelviFenModule module, a_2<TelviFenModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static TelviFenModule_ProvideRepositoryFactory create(
      TelviFenModule module, a_2<TelviFenModel> modelProvider) {
    return new TelviFenModule_ProvideRepositoryFactory(module, modelProvider);
  }

  public static TelviFenRepository provideInstance(
      TelviFenModule module, a_2<TelviFenModel> modelProvider) {
    return proxyProvideRepository(module, modelProvider.get());
  }

  public static TelviFenRepository proxyProvideRepository(
      TelviFenModule module, TelviFenModel model) {
    // The message passed with the result states the rule here: provideRepository must not return
    // null.
    return d_2.b(
        module.provideRepository(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelviFenRepository get() {
    return provideInstance(module, modelProvider);
  }
}

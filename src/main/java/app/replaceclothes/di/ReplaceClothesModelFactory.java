/*
 * Builds a ReplaceClothesModel on each get() from the repository manager that the stored Provider
 * yields; nothing is cached, so every call makes a separate new model.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.app.replace.ReplaceClothesModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ReplaceClothesModelFactory implements Factory<ReplaceClothesModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public ReplaceClothesModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReplaceClothesModel get() {
    return provideModel(repositoryProvider);
  }

  public static ReplaceClothesModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new ReplaceClothesModelFactory(repositoryProvider);
  }

  /**
   * Reads the provider only at call time, so each model gets whatever manager the provider hands
   * out then; create() and the constructor just store the provider.
   */
  public static ReplaceClothesModel provideModel(Provider<IRepositoryManager> repositoryProvider) {
    return new ReplaceClothesModel(repositoryProvider.get());
  }
}

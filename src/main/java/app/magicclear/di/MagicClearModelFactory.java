/*
 * Builds a MagicClearModel on each get() from the repository manager that the stored Provider
 * yields; nothing is cached, so every call makes a new model.
 */
package app.magicclear.di;

import com.android.photo.xjxx.app.clear.MagicClearModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MagicClearModelFactory implements Factory<MagicClearModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public MagicClearModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MagicClearModel get() {
    return provideModel(repositoryProvider);
  }

  public static MagicClearModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new MagicClearModelFactory(repositoryProvider);
  }

  /**
   * Reads the provider only at call time, so each model gets whatever manager the provider hands
   * out then; create() and the constructor just store it.
   */
  public static MagicClearModel provideModel(Provider<IRepositoryManager> repositoryProvider) {
    return new MagicClearModel(repositoryProvider.get());
  }
}

/*
 * Builds a HugProduceModel on each get() from the repository manager that the stored Provider
 * yields; nothing is cached, so every call makes a new model.
 */
package app.hugproduce.di;

import com.android.photo.xjxx.app.hug.produce.HugProduceModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class HugProduceModelFactory implements Factory<HugProduceModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public HugProduceModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HugProduceModel get() {
    return provideModel(repositoryProvider);
  }

  public static HugProduceModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new HugProduceModelFactory(repositoryProvider);
  }

  /**
   * Reads the provider only at call time, so each model gets whatever manager the provider hands
   * out then; create() and the constructor just store it.
   */
  public static HugProduceModel provideModel(Provider<IRepositoryManager> repositoryProvider) {
    return new HugProduceModel(repositoryProvider.get());
  }
}

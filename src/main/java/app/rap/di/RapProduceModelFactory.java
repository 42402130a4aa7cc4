package app.rap.di;

import com.android.photo.xjxx.app.rap.RapProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Creates a fresh RapProduceModel on each get(), resolving the IRepositoryManager from its provider
 * at call time, not at construction.
 */
public final class RapProduceModelFactory implements Factory<RapProduceModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public RapProduceModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RapProduceModel get() {
    return provideInstance(managerProvider);
  }

  public static RapProduceModel provideInstance(Provider<IRepositoryManager> managerProvider) {
    return new RapProduceModel(managerProvider.get());
  }

  public static RapProduceModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new RapProduceModelFactory(managerProvider);
  }
}

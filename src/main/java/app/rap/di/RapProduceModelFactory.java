package app.rap.di;

import com.android.photo.xjxx.app.rap.RapProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.RepositoryManager;

/**
 * Creates a fresh RapProduceModel on each get(), resolving the RepositoryManager from its provider
 * at call time, not at construction.
 */
public final class RapProduceModelFactory implements Factory<RapProduceModel> {
  private final Provider<RepositoryManager> managerProvider;

  public RapProduceModelFactory(Provider<RepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RapProduceModel get() {
    return provideInstance(managerProvider);
  }

  public static RapProduceModel provideInstance(Provider<RepositoryManager> managerProvider) {
    return new RapProduceModel(managerProvider.get());
  }

  public static RapProduceModelFactory create(Provider<RepositoryManager> managerProvider) {
    return new RapProduceModelFactory(managerProvider);
  }
}

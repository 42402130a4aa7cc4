package app.bravirix.di;

import com.android.photo.xjxx.app.clear.BraviRixModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new BraviRixModel on every get(). Nothing is cached, so any sharing of one model must
 * come from the caller.
 */
public final class BraviRixModelFactory implements Factory<BraviRixModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public BraviRixModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BraviRixModel get() {
    return provideModel(repositoryProvider);
  }

  public static BraviRixModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new BraviRixModelFactory(repositoryProvider);
  }

  /**
   * The repository is taken from its provider at call time, not when the factory is built.
   */
  public static BraviRixModel provideModel(Provider<IRepositoryManager> repositoryProvider) {
    return new BraviRixModel(repositoryProvider.get());
  }
}

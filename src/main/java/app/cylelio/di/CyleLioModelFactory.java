package app.cylelio.di;

import com.android.photo.xjxx.app.replace.CyleLioModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new CyleLioModel on every get(). Nothing is cached, so any sharing of one model
 * must come from the caller.
 */
public final class CyleLioModelFactory implements Factory<CyleLioModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public CyleLioModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CyleLioModel get() {
    return provideModel(repositoryProvider);
  }

  public static CyleLioModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new CyleLioModelFactory(repositoryProvider);
  }

  /**
   * The repository is taken from its provider at call time, not when the factory is built.
   */
  public static CyleLioModel provideModel(Provider<IRepositoryManager> repositoryProvider) {
    return new CyleLioModel(repositoryProvider.get());
  }
}

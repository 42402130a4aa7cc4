package app.milato.di;

import com.android.photo.xjxx.app.hug.produce.MilaToModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new MilaToModel on every get(). Nothing is cached, so any sharing of one model must
 * come from the caller.
 */
public final class MilaToModelFactory implements Factory<MilaToModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public MilaToModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MilaToModel get() {
    return provideModel(repositoryProvider);
  }

  public static MilaToModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new MilaToModelFactory(repositoryProvider);
  }

  /**
   * The repository is taken from its provider at call time, not when the factory is built.
   */
  public static MilaToModel provideModel(Provider<IRepositoryManager> repositoryProvider) {
    return new MilaToModel(repositoryProvider.get());
  }
}

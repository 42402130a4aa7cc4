package app.milato.di;

import com.android.photo.xjxx.app.hug.produce.MilaToModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

/**
 * Builds a new MilaToModel on every get(). Nothing is cached, so any sharing of one model must
 * come from the caller.
 */
public final class MilaToModelFactory implements Factory<MilaToModel> {
  private final Provider<RepositoryManager> repositoryProvider;

  public MilaToModelFactory(Provider<RepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MilaToModel get() {
    return provideModel(repositoryProvider);
  }

  public static MilaToModelFactory create(Provider<RepositoryManager> repositoryProvider) {
    return new MilaToModelFactory(repositoryProvider);
  }

  /**
   * The repository is taken from its provider at call time, not when the factory is built.
   */
  public static MilaToModel provideModel(Provider<RepositoryManager> repositoryProvider) {
    return new MilaToModel(repositoryProvider.get());
  }
}

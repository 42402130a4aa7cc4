/*
 * Builds a new DanceHomeModel on each get(), from the repository manager its provider yields at
 * that moment; nothing is cached, so every call makes a separate model.
 */
package dancehome;

import com.android.photo.xjxx.app.dance.home.DanceHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class DanceHomeModel_Factory implements Factory<DanceHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DanceHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static DanceHomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DanceHomeModel_Factory(repositoryManagerProvider);
  }

  /**
   * The static path that get() also takes, usable without a factory instance.
   */
  public static DanceHomeModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DanceHomeModel(repositoryManagerProvider.get());
  }

  @Override
  public DanceHomeModel get() {
    return provideInstance(repositoryManagerProvider);
  }
}

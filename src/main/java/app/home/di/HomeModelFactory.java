package app.home.di;

import com.android.photo.xjxx.app.home.HomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.RepositoryManager;

/**
 * Creates a fresh HomeModel on each get(), resolving the RepositoryManager from its provider at
 * call time rather than at construction.
 */
public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<RepositoryManager> managerProvider;

  public HomeModelFactory(Provider<RepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeModel get() {
    return provideInstance(managerProvider);
  }

  public static HomeModel provideInstance(Provider<RepositoryManager> managerProvider) {
    return new HomeModel(managerProvider.get());
  }

  public static HomeModelFactory create(Provider<RepositoryManager> managerProvider) {
    return new HomeModelFactory(managerProvider);
  }
}

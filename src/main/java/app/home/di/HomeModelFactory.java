package app.home.di;

import com.android.photo.xjxx.app.home.HomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Creates a fresh HomeModel on each get(), resolving the IRepositoryManager from its provider at
 * call time rather than at construction.
 */
public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public HomeModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeModel get() {
    return provideInstance(managerProvider);
  }

  public static HomeModel provideInstance(Provider<IRepositoryManager> managerProvider) {
    return new HomeModel(managerProvider.get());
  }

  public static HomeModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new HomeModelFactory(managerProvider);
  }
}

package hug.make.di;

import com.android.photo.xjxx.app.hug.make.HugMakeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.RepositoryManager;

/**
 * Builds a new HugMakeModel on every get(). Nothing is cached here.
 */
public final class HugMakeModelFactory implements Factory<HugMakeModel> {
  private final Provider<RepositoryManager> serviceProvider;

  public HugMakeModelFactory(Provider<RepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static HugMakeModelFactory create(Provider<RepositoryManager> serviceProvider) {
    return new HugMakeModelFactory(serviceProvider);
  }

  /**
   * Asks the RepositoryManager provider once for each model it builds.
   */
  public static HugMakeModel provideInstance(Provider<RepositoryManager> serviceProvider) {
    return new HugMakeModel(serviceProvider.get());
  }

  @Override
  public HugMakeModel get() {
    return provideInstance(serviceProvider);
  }
}

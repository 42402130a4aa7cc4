/*
 * Builds a HugMakeModel around an IRepositoryManager taken from the held provider. get() delegates
 * to the static provideInstance and caches nothing, so every get() constructs a fresh model;
 * whether those models share one manager depends on the provider.
 */
package hug.make.di;

import com.android.photo.xjxx.app.hug.make.HugMakeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class HugMakeModelFactory implements Factory<HugMakeModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public HugMakeModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static HugMakeModelFactory create(Provider<IRepositoryManager> serviceProvider) {
    return new HugMakeModelFactory(serviceProvider);
  }

  /**
   * Asks the IRepositoryManager provider once for each model it builds.
   */
  public static HugMakeModel provideInstance(Provider<IRepositoryManager> serviceProvider) {
    return new HugMakeModel(serviceProvider.get());
  }

  @Override
  public HugMakeModel get() {
    return provideInstance(serviceProvider);
  }
}

/*
 * Dagger factory that builds a new BzSplashModel around the IRepositoryManager supplied by its
 * provider.
 */
package app.splash;

import com.android.photo.xjxx.app.splash.BzSplashModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class SplashModelFactory implements Factory<BzSplashModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public SplashModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BzSplashModel get() {
    return provideSplashModel(serviceProvider);
  }

  public static SplashModelFactory create(Provider<IRepositoryManager> serviceProvider) {
    return new SplashModelFactory(serviceProvider);
  }

  /**
   * The provider is read at each call, so every model receives whatever instance the provider
   * returns at that moment.
   */
  public static BzSplashModel provideSplashModel(Provider<IRepositoryManager> serviceProvider) {
    return new BzSplashModel(serviceProvider.get());
  }
}

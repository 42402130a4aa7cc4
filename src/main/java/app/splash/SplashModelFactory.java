package app.splash;

import com.android.photo.xjxx.app.splash.BzSplashModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import xe.h_2;

/**
 * Each get() builds a new BzSplashModel and asks serviceProvider for its dependency again; nothing
 * is cached here.
 */
public final class SplashModelFactory implements Factory<BzSplashModel> {
  private final Provider<h_2> serviceProvider;

  public SplashModelFactory(Provider<h_2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BzSplashModel get() {
    return provideSplashModel(serviceProvider);
  }

  public static SplashModelFactory create(Provider<h_2> serviceProvider) {
    return new SplashModelFactory(serviceProvider);
  }

  public static BzSplashModel provideSplashModel(Provider<h_2> serviceProvider) {
    return new BzSplashModel(serviceProvider.get());
  }
}

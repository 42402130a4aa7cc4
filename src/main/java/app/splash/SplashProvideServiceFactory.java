/*
 * Dagger factory that binds SplashApi: it takes a model from the provider and passes it through
 * SplashModule.adaptToService.
 */
package app.splash;

import com.android.photo.xjxx.app.splash.BzSplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashProvideServiceFactory implements Factory<SplashApi> {
  private final SplashModule module;
  private final Provider<BzSplashModel> modelProvider;

  public SplashProvideServiceFactory(SplashModule module, Provider<BzSplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashApi get() {
    return proxyProvideService(module, modelProvider);
  }

  public static SplashProvideServiceFactory create(
      SplashModule module, Provider<BzSplashModel> modelProvider) {
    return new SplashProvideServiceFactory(module, modelProvider);
  }

  public static SplashApi proxyProvideService(SplashModule module, Provider<BzSplashModel> modelProvider) {
    return provideService(module, modelProvider.get());
  }
  /**
   * checkNotNull throws a NullPointerException with this message when adaptToService returns null.
   * A null binding therefore fails here, at provision, rather than inside the presenter.
   */
  public static SplashApi provideService(SplashModule module, BzSplashModel model) {
    return Preconditions.checkNotNull(
        module.adaptToService(model), "Cannot return null from a non-@Nullable @Provides method");
  }

}

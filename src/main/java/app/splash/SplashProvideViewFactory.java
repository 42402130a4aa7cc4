/*
 * Dagger factory that binds SplashView to the view stored in a SplashModule.
 */
package app.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashProvideViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  public SplashProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return proxyProvideView(module);
  }

  public static SplashProvideViewFactory create(SplashModule module) {
    return new SplashProvideViewFactory(module);
  }

  public static SplashView proxyProvideView(SplashModule module) {
    return provideView(module);
  }

  /**
   * Throws a NullPointerException when the module was built with a null view. Otherwise every get
   * returns the same stored view instance.
   */
  public static SplashView provideView(SplashModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

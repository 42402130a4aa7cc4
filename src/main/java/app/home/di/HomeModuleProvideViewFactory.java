/*
 * Dagger factory whose get() returns the HomeView held by the HomeModule, so every injection
 * receives the single view the module was built with.
 */
package app.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModuleProvideViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModuleProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return provideInstance(module);
  }

  public static HomeView provideInstance(HomeModule module) {
    return proxyProvideHomeView(module);
  }

  public static HomeModuleProvideViewFactory create(
      HomeModule module) {
    return new HomeModuleProvideViewFactory(module);
  }

  /**
   * A module built with a null view throws NullPointerException here rather than injecting null.
   */
  public static HomeView proxyProvideHomeView(HomeModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

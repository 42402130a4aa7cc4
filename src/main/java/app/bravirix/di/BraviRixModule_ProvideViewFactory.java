package app.bravirix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view stored in the module, so every get() returns that same instance.
 */
public final class BraviRixModule_ProvideViewFactory implements Factory<BraviRixViewContract> {
  private final BraviRixModule module;

  public BraviRixModule_ProvideViewFactory(BraviRixModule module) {
    this.module = module;
  }

  @Override
  public BraviRixViewContract get() {
    return provideView(module);
  }

  public static BraviRixModule_ProvideViewFactory create(BraviRixModule module) {
    return new BraviRixModule_ProvideViewFactory(module);
  }

  public static BraviRixViewContract provideView(BraviRixModule module) {
    return proxyProvideView(module);
  }

  public static BraviRixViewContract proxyProvideView(BraviRixModule module) {
    // Throws NullPointerException here if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

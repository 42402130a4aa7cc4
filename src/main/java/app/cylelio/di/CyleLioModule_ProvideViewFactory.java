package app.cylelio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view stored in the module, so every get() returns that same instance.
 */
public final class CyleLioModule_ProvideViewFactory implements Factory<CyleLioViewContract> {
  private final CyleLioModule module;

  public CyleLioModule_ProvideViewFactory(CyleLioModule module) {
    this.module = module;
  }

  @Override
  public CyleLioViewContract get() {
    return provideView(module);
  }

  public static CyleLioModule_ProvideViewFactory create(CyleLioModule module) {
    return new CyleLioModule_ProvideViewFactory(module);
  }

  public static CyleLioViewContract provideView(CyleLioModule module) {
    return proxyProvideView(module);
  }

  public static CyleLioViewContract proxyProvideView(CyleLioModule module) {
    // Throws NullPointerException here if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.milato.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view stored in the module, so every get() returns that same instance.
 */
public final class MilaToModule_ProvideViewFactory implements Factory<MilaToViewContract> {
  private final MilaToModule module;

  public MilaToModule_ProvideViewFactory(MilaToModule module) {
    this.module = module;
  }

  @Override
  public MilaToViewContract get() {
    return provideView(module);
  }

  public static MilaToModule_ProvideViewFactory create(MilaToModule module) {
    return new MilaToModule_ProvideViewFactory(module);
  }

  public static MilaToViewContract provideView(MilaToModule module) {
    return proxyProvideView(module);
  }

  public static MilaToViewContract proxyProvideView(MilaToModule module) {
    // Throws NullPointerException here if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

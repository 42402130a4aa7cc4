/*
 * Supplies the view contract held by the module; get() goes through provideView and
 * proxyProvideView to module.provideView().
 */
package app.magicclear.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagicClearModule_ProvideViewFactory implements Factory<MagicClearViewContract> {
  private final MagicClearModule module;

  public MagicClearModule_ProvideViewFactory(MagicClearModule module) {
    this.module = module;
  }

  @Override
  public MagicClearViewContract get() {
    return provideView(module);
  }

  public static MagicClearModule_ProvideViewFactory create(MagicClearModule module) {
    return new MagicClearModule_ProvideViewFactory(module);
  }

  public static MagicClearViewContract provideView(MagicClearModule module) {
    return proxyProvideView(module);
  }

  public static MagicClearViewContract proxyProvideView(MagicClearModule module) {
    // Throws rather than return null, which happens when the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

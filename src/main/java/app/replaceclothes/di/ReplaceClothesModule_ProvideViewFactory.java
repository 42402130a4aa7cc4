/*
 * Supplies the view contract held by the module; get() goes through provideView and then
 * proxyProvideView to module.provideView().
 */
package app.replaceclothes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplaceClothesModule_ProvideViewFactory implements Factory<ReplaceClothesViewContract> {
  private final ReplaceClothesModule module;

  public ReplaceClothesModule_ProvideViewFactory(ReplaceClothesModule module) {
    this.module = module;
  }

  @Override
  public ReplaceClothesViewContract get() {
    return provideView(module);
  }

  public static ReplaceClothesModule_ProvideViewFactory create(ReplaceClothesModule module) {
    return new ReplaceClothesModule_ProvideViewFactory(module);
  }

  public static ReplaceClothesViewContract provideView(ReplaceClothesModule module) {
    return proxyProvideView(module);
  }

  public static ReplaceClothesViewContract proxyProvideView(ReplaceClothesModule module) {
    // Throws rather than return null, which happens when the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

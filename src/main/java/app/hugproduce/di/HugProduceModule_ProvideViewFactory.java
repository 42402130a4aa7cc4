/*
 * Supplies the view contract held by the module; get() goes through provideView and
 * proxyProvideView to module.provideView().
 */
package app.hugproduce.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HugProduceModule_ProvideViewFactory implements Factory<HugProduceViewContract> {
  private final HugProduceModule module;

  public HugProduceModule_ProvideViewFactory(HugProduceModule module) {
    this.module = module;
  }

  @Override
  public HugProduceViewContract get() {
    return provideView(module);
  }

  public static HugProduceModule_ProvideViewFactory create(HugProduceModule module) {
    return new HugProduceModule_ProvideViewFactory(module);
  }

  public static HugProduceViewContract provideView(HugProduceModule module) {
    return proxyProvideView(module);
  }

  public static HugProduceViewContract proxyProvideView(HugProduceModule module) {
    // Throws rather than return null, which happens when the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory whose get() returns the RapProduceView held by the RapProduceModule, so every
 * injection gets the one view the module was built with.
 */
package app.rap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RapProduceModuleProvideViewFactory implements Factory<RapProduceView> {
  private final RapProduceModule module;

  public RapProduceModuleProvideViewFactory(RapProduceModule module) {
    this.module = module;
  }

  @Override
  public RapProduceView get() {
    return provideInstance(module);
  }

  public static RapProduceView provideInstance(RapProduceModule module) {
    return proxyProvideView(module);
  }

  public static RapProduceModuleProvideViewFactory create(RapProduceModule module) {
    return new RapProduceModuleProvideViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw NullPointerException instead of injecting
   * null.
   */
  public static RapProduceView proxyProvideView(RapProduceModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

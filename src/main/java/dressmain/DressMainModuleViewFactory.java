/*
 * Dagger factory for the dress main view. get() goes through provideViewFromModule to
 * proxyProvideView, which asks the module for its view and checks it for null.
 */
package dressmain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the same view object the module was built with, because provideView returns
 * its stored field.
 */
public final class DressMainModuleViewFactory implements Factory<DressMainViewContract> {
  private final DressMainModule module;

  public DressMainModuleViewFactory(DressMainModule module) {
    this.module = module;
  }

  @Override
  public DressMainViewContract get() {
    return provideViewFromModule(module);
  }

  public static DressMainModuleViewFactory create(DressMainModule module) {
    return new DressMainModuleViewFactory(module);
  }

  public static DressMainViewContract provideViewFromModule(DressMainModule module) {
    return proxyProvideView(module);
  }

  public static DressMainViewContract proxyProvideView(DressMainModule instance) {
    // A null view given to the module surfaces here as a NullPointerException with this message,
    // on the first get() rather than at construction.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

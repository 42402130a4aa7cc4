package prinelor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the same view object the module was built with, because provideView returns
 * its stored field.
 */
public final class PrineLorModuleViewFactory implements Factory<PrineLorViewContract> {
  private final PrineLorModule module;

  public PrineLorModuleViewFactory(PrineLorModule module) {
    this.module = module;
  }

  @Override
  public PrineLorViewContract get() {
    return provideViewFromModule(module);
  }

  public static PrineLorModuleViewFactory create(PrineLorModule module) {
    return new PrineLorModuleViewFactory(module);
  }

  public static PrineLorViewContract provideViewFromModule(PrineLorModule module) {
    return proxyProvideView(module);
  }

  public static PrineLorViewContract proxyProvideView(PrineLorModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package prinelor;

import lg.b_2;
import lg.d_2;

/**
 * Every get() returns the same view object the module was built with, because provideView returns
 * its stored field.
 */
public final class PrineLorModuleViewFactory implements b_2<PrineLorViewContract> {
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
    return d_2.b(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package alvonor.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AlvoNorModule_ProvideViewFactory implements Factory<AlvoNorView> {
  private final AlvoNorModule module;

  public AlvoNorModule_ProvideViewFactory(AlvoNorModule module) {
    this.module = module;
  }

  public static AlvoNorModule_ProvideViewFactory create(AlvoNorModule module) {
    return new AlvoNorModule_ProvideViewFactory(module);
  }

  public static AlvoNorView provideInstance(AlvoNorModule module) {
    return proxyProvideView(module);
  }

  public static AlvoNorView proxyProvideView(AlvoNorModule instance) {
    // Throws NullPointerException if the module was built with a null view, so a missing view
    // fails at injection time.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlvoNorView get() {
    return provideInstance(module);
  }
}

/*
 * Exposes the module's stored view as a Factory. Each get returns the same view object held by the
 * module, and no new instance is created.
 */
package app.photography.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotographyDynamicProvideViewFactory implements Factory<PhotographyDynamicView> {
  private final PhotographyDynamicModule module;

  public PhotographyDynamicProvideViewFactory(PhotographyDynamicModule module) {
    this.module = module;
  }

  @Override
  public PhotographyDynamicView get() {
    return provideView(module);
  }

  public static PhotographyDynamicProvideViewFactory create(PhotographyDynamicModule module) {
    return new PhotographyDynamicProvideViewFactory(module);
  }

  public static PhotographyDynamicView provideView(PhotographyDynamicModule module) {
    return proxyProvideView(module);
  }

  public static PhotographyDynamicView proxyProvideView(PhotographyDynamicModule module) {
    // Throws a NullPointerException with this message when the module was built with a null view,
    // so the error surfaces when the view is first requested.
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

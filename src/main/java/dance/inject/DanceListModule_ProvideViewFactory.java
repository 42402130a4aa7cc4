/*
 * Exposes the module's stored view as a Factory. Every get() returns the same view object held by
 * the module and fails fast if it is null.
 */
package dance.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DanceListModule_ProvideViewFactory implements Factory<DanceListView> {
  private final DanceListModule module;

  public DanceListModule_ProvideViewFactory(DanceListModule module) {
    this.module = module;
  }

  @Override
  public DanceListView get() {
    return provideInstance(module);
  }

  public static DanceListModule_ProvideViewFactory create(DanceListModule module) {
    return new DanceListModule_ProvideViewFactory(module);
  }

  public static DanceListView provideInstance(DanceListModule module) {
    return proxyProvideView(module);
  }

  public static DanceListView proxyProvideView(DanceListModule instance) {
    // A module built with a null view is accepted at construction but fails here on every get().
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

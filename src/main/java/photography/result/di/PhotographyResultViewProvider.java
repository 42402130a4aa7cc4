/*
 * Dagger factory returning the view held by PhotographyResultModule; get passes through
 * provideViewInstance to provideView, which null-checks what the module returns.
 */
package photography.result.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotographyResultViewProvider implements Factory<PhotographyResultView> {
  private final PhotographyResultModule module;

  public PhotographyResultViewProvider(PhotographyResultModule module) {
    this.module = module;
  }

  @Override
  public PhotographyResultView get() {
    return provideViewInstance(module);
  }

  public static PhotographyResultViewProvider create(PhotographyResultModule module) {
    return new PhotographyResultViewProvider(module);
  }

  public static PhotographyResultView provideViewInstance(PhotographyResultModule module) {
    return provideView(module);
  }

  public static PhotographyResultView provideView(PhotographyResultModule module) {
    // The module returns the view from its constructor unchanged, so a null view fails here with
    // NullPointerException rather than when the module is built.
    return Preconditions.checkNotNull(module.providePhotographyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

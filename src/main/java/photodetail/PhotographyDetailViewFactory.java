/*
 * Dagger factory that returns the view held by PhotographyDetailModule, so every get() yields the
 * same instance that was passed to the module's constructor.
 */
package photodetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotographyDetailViewFactory implements Factory<PhotographyDetailView> {
  private final PhotographyDetailModule module;

  public PhotographyDetailViewFactory(PhotographyDetailModule module) {
    this.module = module;
  }

  public static PhotographyDetailViewFactory create(PhotographyDetailModule module) {
    return new PhotographyDetailViewFactory(module);
  }

  public static PhotographyDetailView provideView(PhotographyDetailModule module) {
    return provideViewInstance(module);
  }

  /**
   * A null view throws NullPointerException with this message rather than reaching the caller.
   */
  public static PhotographyDetailView provideViewInstance(PhotographyDetailModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographyDetailView get() {
    return provideView(module);
  }
}

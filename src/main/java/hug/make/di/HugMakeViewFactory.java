/*
 * Supplies the HugMakeView held by the given HugMakeModule. Each get() reads it through
 * provideView, returning the object the module was constructed with; a null there makes
 * checkNotNull throw NullPointerException instead of returning null.
 */
package hug.make.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HugMakeViewFactory implements Factory<HugMakeView> {
  private final HugMakeModule module;

  public HugMakeViewFactory(HugMakeModule module) {
    this.module = module;
  }

  public static HugMakeViewFactory create(HugMakeModule module) {
    return new HugMakeViewFactory(module);
  }

  public static HugMakeView provideInstance(HugMakeModule module) {
    return provideNonNull(module);
  }

  public static HugMakeView provideNonNull(HugMakeModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HugMakeView get() {
    return provideInstance(module);
  }
}

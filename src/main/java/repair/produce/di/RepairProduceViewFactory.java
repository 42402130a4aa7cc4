/*
 * Supplies the RepairProduceView held by the given RepairProduceModule. Each get() reads it
 * through provideView, so it always returns the object the module was constructed with; if that
 * was null, checkNotNull throws NullPointerException here instead of returning null.
 */
package repair.produce.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepairProduceViewFactory implements Factory<RepairProduceView> {
  private final RepairProduceModule module;

  public RepairProduceViewFactory(RepairProduceModule module) {
    this.module = module;
  }

  public static RepairProduceViewFactory create(RepairProduceModule module) {
    return new RepairProduceViewFactory(module);
  }

  public static RepairProduceView provideInstance(RepairProduceModule module) {
    return provideNonNull(module);
  }

  public static RepairProduceView provideNonNull(RepairProduceModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RepairProduceView get() {
    return provideInstance(module);
  }
}

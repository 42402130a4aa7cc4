/*
 * Dagger factory that hands out the view stored in a HairProduceModule. get() reaches
 * provideViewInstance through provideView, which adds nothing. Every call returns the same stored
 * object, and a null view fails with a NullPointerException.
 */
package hair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HairProduceModule_ProvideViewFactory implements Factory<HairProduceView> {
  private final HairProduceModule module;

  public HairProduceModule_ProvideViewFactory(HairProduceModule module) {
    this.module = module;
  }

  @Override
  public HairProduceView get() {
    return provideView(module);
  }

  public static HairProduceModule_ProvideViewFactory create(HairProduceModule module) {
    return new HairProduceModule_ProvideViewFactory(module);
  }

  public static HairProduceView provideView(HairProduceModule instance) {
    return provideViewInstance(instance);
  }

  public static HairProduceView provideViewInstance(HairProduceModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps the module's stored view as a Factory. Each get() yields the same view instance the module
 * was built with, and fails fast when that view is null.
 */
package time.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeProduceModule_ProvideViewFactory implements Factory<TimeProduceView> {
  private final TimeProduceModule module;

  public TimeProduceModule_ProvideViewFactory(TimeProduceModule module) {
    this.module = module;
  }

  @Override
  public TimeProduceView get() {
    return provideInstance(module);
  }

  public static TimeProduceModule_ProvideViewFactory create(TimeProduceModule module) {
    return new TimeProduceModule_ProvideViewFactory(module);
  }

  public static TimeProduceView provideInstance(TimeProduceModule module) {
    return proxyProvideView(module);
  }

  public static TimeProduceView proxyProvideView(TimeProduceModule instance) {
    // Constructing the module with a null view is not rejected until this check runs on get().
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

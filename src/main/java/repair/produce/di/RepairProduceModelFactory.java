/*
 * Builds a RepairProduceModel around an IRepositoryManager taken from the held provider. get()
 * delegates to the static provideInstance, and no instance is cached, so every get() constructs a
 * fresh model. Whether those models share one manager depends only on what the provider returns.
 */
package repair.produce.di;

import com.android.photo.xjxx.app.repair.RepairProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class RepairProduceModelFactory implements Factory<RepairProduceModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public RepairProduceModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RepairProduceModelFactory create(Provider<IRepositoryManager> serviceProvider) {
    return new RepairProduceModelFactory(serviceProvider);
  }

  /**
   * Asks the IRepositoryManager provider once for each model it builds.
   */
  public static RepairProduceModel provideInstance(Provider<IRepositoryManager> serviceProvider) {
    return new RepairProduceModel(serviceProvider.get());
  }

  @Override
  public RepairProduceModel get() {
    return provideInstance(serviceProvider);
  }
}

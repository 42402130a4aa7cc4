package repair.produce.di;

import com.android.photo.xjxx.app.repair.RepairProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.RepositoryManager;

/**
 * Builds a new RepairProduceModel on every get(). Nothing is cached here.
 */
public final class RepairProduceModelFactory implements Factory<RepairProduceModel> {
  private final Provider<RepositoryManager> serviceProvider;

  public RepairProduceModelFactory(Provider<RepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static RepairProduceModelFactory create(Provider<RepositoryManager> serviceProvider) {
    return new RepairProduceModelFactory(serviceProvider);
  }

  /**
   * Asks the RepositoryManager provider once for each model it builds.
   */
  public static RepairProduceModel provideInstance(Provider<RepositoryManager> serviceProvider) {
    return new RepairProduceModel(serviceProvider.get());
  }

  @Override
  public RepairProduceModel get() {
    return provideInstance(serviceProvider);
  }
}

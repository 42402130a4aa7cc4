package hair;

import com.android.photo.xjxx.app.hair.HairProduceModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

/**
 * Every get() builds a new HairProduceModel. Nothing is cached here.
 */
public final class HairProduceModel_Factory implements Factory<HairProduceModel> {
  private final Provider<RepositoryManager> serviceProvider;

  public HairProduceModel_Factory(Provider<RepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HairProduceModel get() {
    return newInstance(serviceProvider);
  }

  public static HairProduceModel_Factory create(Provider<RepositoryManager> serviceProvider) {
    return new HairProduceModel_Factory(serviceProvider);
  }

  /**
   * The RepositoryManager is fetched on every call, so any sharing depends on that provider.
   */
  public static HairProduceModel newInstance(Provider<RepositoryManager> serviceProvider) {
    return new HairProduceModel(serviceProvider.get());
  }
}

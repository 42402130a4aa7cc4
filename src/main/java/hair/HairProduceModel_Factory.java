/*
 * Dagger factory that builds a HairProduceModel from an IRepositoryManager provider. get()
 * delegates to the static newInstance, so both paths create a new model on each call. create()
 * only wraps the provider and constructs nothing.
 */
package hair;

import com.android.photo.xjxx.app.hair.HairProduceModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class HairProduceModel_Factory implements Factory<HairProduceModel> {
  /**
   * Kept unresolved here; it is read only when a model is built.
   */
  private final Provider<IRepositoryManager> serviceProvider;

  public HairProduceModel_Factory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HairProduceModel get() {
    return newInstance(serviceProvider);
  }

  public static HairProduceModel_Factory create(Provider<IRepositoryManager> serviceProvider) {
    return new HairProduceModel_Factory(serviceProvider);
  }

  /**
   * The IRepositoryManager is fetched on every call, so any sharing depends on that provider.
   */
  public static HairProduceModel newInstance(Provider<IRepositoryManager> serviceProvider) {
    return new HairProduceModel(serviceProvider.get());
  }
}

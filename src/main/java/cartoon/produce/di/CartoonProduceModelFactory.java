/*
 * Builds a CartoonProduceModel around an IRepositoryManager taken from the held provider. get()
 * delegates to the static provideInstance, and no instance is cached, so every get() constructs a
 * fresh model. Whether those models share one manager depends only on what the provider returns.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.app.cartoon.CartoonProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class CartoonProduceModelFactory implements Factory<CartoonProduceModel> {
  private final Provider<IRepositoryManager> serviceProvider;

  public CartoonProduceModelFactory(Provider<IRepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CartoonProduceModelFactory create(Provider<IRepositoryManager> serviceProvider) {
    return new CartoonProduceModelFactory(serviceProvider);
  }

  /**
   * Asks the IRepositoryManager provider once for each model it builds.
   */
  public static CartoonProduceModel provideInstance(Provider<IRepositoryManager> serviceProvider) {
    return new CartoonProduceModel(serviceProvider.get());
  }

  @Override
  public CartoonProduceModel get() {
    return provideInstance(serviceProvider);
  }
}

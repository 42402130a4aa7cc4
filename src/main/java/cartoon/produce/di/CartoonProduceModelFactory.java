package cartoon.produce.di;

import com.android.photo.xjxx.app.cartoon.CartoonProduceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.RepositoryManager;

/**
 * Builds a new CartoonProduceModel on every get(). Nothing is cached here.
 */
public final class CartoonProduceModelFactory implements Factory<CartoonProduceModel> {
  private final Provider<RepositoryManager> serviceProvider;

  public CartoonProduceModelFactory(Provider<RepositoryManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CartoonProduceModelFactory create(Provider<RepositoryManager> serviceProvider) {
    return new CartoonProduceModelFactory(serviceProvider);
  }

  /**
   * Asks the RepositoryManager provider once for each model it builds.
   */
  public static CartoonProduceModel provideInstance(Provider<RepositoryManager> serviceProvider) {
    return new CartoonProduceModel(serviceProvider.get());
  }

  @Override
  public CartoonProduceModel get() {
    return provideInstance(serviceProvider);
  }
}

/*
 * Supplies CartoonProduceApi by asking the model provider for a CartoonProduceModel and handing it
 * to CartoonProduceModule.provideApi, which returns that same model under the API type. Nothing is
 * cached, so each get() consults the provider again. A null result is rejected with a
 * NullPointerException rather than returned.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.app.cartoon.CartoonProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartoonProduceApiFactory implements Factory<CartoonProduceApi> {
  private final CartoonProduceModule module;

  private final Provider<CartoonProduceModel> modelProvider;

  public CartoonProduceApiFactory(CartoonProduceModule module, Provider<CartoonProduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CartoonProduceApiFactory create(CartoonProduceModule module, Provider<CartoonProduceModel> modelProvider) {
    return new CartoonProduceApiFactory(module, modelProvider);
  }

  public static CartoonProduceApi provideInstance(CartoonProduceModule module, Provider<CartoonProduceModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * Takes a model already in hand, so no provider is consulted here; a null from provideApi makes
   * checkNotNull throw NullPointerException carrying the message below.
   */
  public static CartoonProduceApi provideNonNull(CartoonProduceModule module, CartoonProduceModel model) {
    return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartoonProduceApi get() {
    return provideInstance(module, modelProvider);
  }
}

/*
 * Supplies the CartoonProduceView held by the given CartoonProduceModule. Each get() reads it
 * through provideView, so it always returns the same object the module was constructed with; if
 * that was null, checkNotNull throws NullPointerException here instead of returning null.
 */
package cartoon.produce.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartoonProduceViewFactory implements Factory<CartoonProduceView> {
  private final CartoonProduceModule module;

  public CartoonProduceViewFactory(CartoonProduceModule module) {
    this.module = module;
  }

  public static CartoonProduceViewFactory create(CartoonProduceModule module) {
    return new CartoonProduceViewFactory(module);
  }

  public static CartoonProduceView provideInstance(CartoonProduceModule module) {
    return provideNonNull(module);
  }

  public static CartoonProduceView provideNonNull(CartoonProduceModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartoonProduceView get() {
    return provideInstance(module);
  }
}

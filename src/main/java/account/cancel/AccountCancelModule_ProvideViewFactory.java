/*
 * Resolves the AccountCancelView binding by returning the view stored in the module, through a
 * chain of static helpers that ends in a non-null check.
 */
package account.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCancelModule_ProvideViewFactory implements Factory<AccountCancelView> {
  private final AccountCancelModule module;

  public AccountCancelModule_ProvideViewFactory(AccountCancelModule module) {
    this.module = module;
  }

  @Override
  public AccountCancelView get() {
    return provideView(module);
  }

  public static AccountCancelModule_ProvideViewFactory create(AccountCancelModule module) {
    return new AccountCancelModule_ProvideViewFactory(module);
  }

  public static AccountCancelView provideView(AccountCancelModule instance) {
    return provideViewInstance(instance);
  }

  public static AccountCancelView provideViewInstance(AccountCancelModule instance) {
    // Throws if the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

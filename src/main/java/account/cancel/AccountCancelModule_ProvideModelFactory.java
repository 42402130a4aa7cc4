/*
 * Resolves the AccountCancelApi binding: get pulls a model from the model provider, passes it
 * through the module's provideModel and checks that the result is non-null. The static helpers let
 * callers skip the factory object and supply either a provider or a ready model.
 */
package account.cancel;

import com.android.photo.xjxx.app.user.cancel.AccountCancelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountCancelModule_ProvideModelFactory implements Factory<AccountCancelApi> {
  private final AccountCancelModule module;

  private final Provider<AccountCancelModel> modelProvider;

  public AccountCancelModule_ProvideModelFactory(AccountCancelModule module,
      Provider<AccountCancelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountCancelApi get() {
    return provideModel(module, modelProvider);
  }

  public static AccountCancelModule_ProvideModelFactory create(AccountCancelModule module,
      Provider<AccountCancelModel> modelProvider) {
    return new AccountCancelModule_ProvideModelFactory(module, modelProvider);
  }

  public static AccountCancelApi provideModel(AccountCancelModule instance,
      Provider<AccountCancelModel> modelProvider) {
    return provideModelInstance(instance, modelProvider.get());
  }

  public static AccountCancelApi provideModelInstance(AccountCancelModule instance,
      AccountCancelModel model) {
    // A null from provideModel throws here with the given message instead of being injected.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

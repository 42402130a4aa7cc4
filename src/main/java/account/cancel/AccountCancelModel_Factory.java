/*
 * Builds AccountCancelModel instances for the injection graph by pulling an IRepositoryManager
 * from the held provider each time get is called, so every call yields a new model.
 */
package account.cancel;

import com.android.photo.xjxx.app.user.cancel.AccountCancelModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class AccountCancelModel_Factory implements Factory<AccountCancelModel> {
  private final Provider<IRepositoryManager> provider;

  public AccountCancelModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AccountCancelModel get() {
    return newInstance(provider);
  }

  public static AccountCancelModel_Factory create(Provider<IRepositoryManager> provider) {
    return new AccountCancelModel_Factory(provider);
  }

  /**
   * The provider is resolved at call time, so one repository manager is fetched per model built.
   */
  public static AccountCancelModel newInstance(Provider<IRepositoryManager> provider) {
    return new AccountCancelModel(provider.get());
  }
}

package account.cancel;

import com.android.photo.xjxx.app.user.cancel.AccountCancelModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

public final class AccountCancelModel_Factory implements Factory<AccountCancelModel> {
  private final Provider<RepositoryManager> provider;

  public AccountCancelModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AccountCancelModel get() {
    // Each get() asks the provider again, so a new model is built per call.
    return newInstance(provider);
  }

  public static AccountCancelModel_Factory create(Provider<RepositoryManager> provider) {
    return new AccountCancelModel_Factory(provider);
  }

  public static AccountCancelModel newInstance(Provider<RepositoryManager> provider) {
    // The repository is taken from the provider at creation time.
    return new AccountCancelModel(provider.get());
  }
}

/*
 * Holds the account-cancel view given at construction and exposes AccountCancelModel as the
 * AccountCancelApi contract for the factories in this package.
 */
package account.cancel;

import com.android.photo.xjxx.app.user.cancel.AccountCancelModel;

public class AccountCancelModule {

    private AccountCancelView view;


    public AccountCancelModule(AccountCancelView view) {
        this.view = view;
    }

    AccountCancelView provideView() {
        return this.view;
    }

    AccountCancelApi provideModel(AccountCancelModel model) {
        return model;
    }
}

/*
 * View contract for the account-cancel screen, adding one onSuccess callback to IView.
 */
package account.cancel;

import com.jess.arms.mvp.IView;

public interface AccountCancelView extends IView {


    void onSuccess();

}

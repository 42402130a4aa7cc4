/*
 * Injection contract that fills an AccountCancelActivity's dependencies when inject is called.
 */
package account.cancel;

import com.android.photo.xjxx.app.user.cancel.AccountCancelActivity;

/**
 * <pre>
 *     desc   : 注销账号
 * </pre>
 */
public interface AccountCancelInjector {

    void inject(AccountCancelActivity activity);
}

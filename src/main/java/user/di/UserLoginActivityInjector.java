/*
 * Lets a component fill a UserLoginActivity's injected members in one call.
 */
package user.di;

import com.android.photo.xjxx.app.user.login.UserLoginActivity;

public interface UserLoginActivityInjector {
    void inject(UserLoginActivity activity);
}

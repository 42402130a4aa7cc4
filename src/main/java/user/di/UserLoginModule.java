/*
 * Keeps the UserLoginView given at construction and serves it, plus UserLoginModel typed as
 * UserLoginApi, to the provide factories.
 */
package user.di;

import com.android.photo.xjxx.app.user.login.UserLoginModel;

public class UserLoginModule {
    private UserLoginView view;

    public UserLoginModule(UserLoginView view) {
        this.view = view;
    }

    UserLoginApi provideApi(UserLoginModel model) {
        return model;
    }

    UserLoginView provideView() {
        return view;
    }
}

/*
 * Receives login results: the logged-in User with its UserInfo, a success signal, and error
 * messages as strings.
 */
package user.di;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.jess.arms.mvp.IView;

public interface UserLoginView extends IView {
    void showLoginUser(User user, UserInfo info);

    void showLoginSuccess();

    void onError(String e);
}

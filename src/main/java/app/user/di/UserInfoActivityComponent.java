/*
 * Declares the injection entry point that fills a UserInfoActivity's dependencies.
 */
package app.user.di;

import com.android.photo.xjxx.app.user.userinfo.UserInfoActivity;

public interface UserInfoActivityComponent {
    void inject(UserInfoActivity activity);
}

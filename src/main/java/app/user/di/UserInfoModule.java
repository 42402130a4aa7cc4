/*
 * Supplies the user-info presenter with the view given at construction and the model typed as the
 * service interface.
 */
package app.user.di;

import com.android.photo.xjxx.app.user.userinfo.UserInfoModel;

public class UserInfoModule {
    private UserInfoView view;

    /**
     * 构建UserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public UserInfoModule(UserInfoView view) {
        this.view = view;
    }

    UserInfoService provideModel(UserInfoModel model) {
        return model;
    }

    UserInfoView provideView() {
        return this.view;
    }
}

/*
 * Marks the user-info screen as an IView and adds no callbacks of its own.
 */
package app.user.di;

import com.jess.arms.mvp.IView;

public interface UserInfoView extends IView {
}

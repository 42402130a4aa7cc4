/*
 * Connects the back and confirm views of UserAvatarActivity to its onViewClicked handler and
 * removes those links on unbind.
 */
package com.android.photo.xjxx.app.user.avatar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

@SuppressWarnings("ALL")
public class UserAvatarActivity_ViewBinding implements Unbinder {
    private UserAvatarActivity target;

    private View viewBack;

    private View viewSure;

    @UiThread
    public UserAvatarActivity_ViewBinding(final UserAvatarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the string names the bound
        // member in that message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // The listener is debouncing, so a rapid second tap is dropped before it reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; clearing the listeners stops the views from holding the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}

/*
 * Binds SettingActivity's two switch icons and routes clicks from iv_back, tv_accept_push and
 * tv_teen_mode to onViewClicked. Lookups are required, so a missing id fails at bind time. unbind
 * nulls the icons and detaches the three listeners, and it works only once.
 */
package com.android.photo.xjxx.app.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These three views are kept only so unbind can clear their listeners. The activity has no
     * fields for them.
     */
    private View ivBackView;
    private View tvAcceptPushView;
    private View tvTeenModeView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // Both switch icons are bound for display only. Their clicks come through the tv_ label
        // views, not through the icons themselves.
        target.mIvSwitchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'mIvSwitchPush'", ImageView.class);
        target.mIvSwitchTeenMode = Utils.findRequiredViewAsType(source, R.id.switch_teen_mode, "field 'mIvSwitchTeenMode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener drops repeat clicks until its posted reset runs, so a fast
        // double tap toggles a setting once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept_push, "method 'onViewClicked'");
        tvAcceptPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teen_mode, "method 'onViewClicked'");
        tvTeenModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSwitchPush = null;
        target.mIvSwitchTeenMode = null;

        // Removing each listener before dropping the view keeps the anonymous listener from
        // holding the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAcceptPushView.setOnClickListener(null);
        tvAcceptPushView = null;
        tvTeenModeView.setOnClickListener(null);
        tvTeenModeView = null;
    }
}

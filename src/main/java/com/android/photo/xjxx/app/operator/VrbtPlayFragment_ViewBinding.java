/*
 * Connects VrbtPlayFragment's four bound fields to views of its inflated layout and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of another type fails at
 * bind time with a message naming the field.
 */
package com.android.photo.xjxx.app.operator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VrbtPlayFragment_ViewBinding implements Unbinder {
    private VrbtPlayFragment target;

    @UiThread
    public VrbtPlayFragment_ViewBinding(VrbtPlayFragment target, View source) {
        this.target = target;

        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.vp_player_list, "field 'mViewPagerPlayers'", ViewPager2.class);
        target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", FrameLayout.class);
        target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VrbtPlayFragment target = this.target;
        // target is cleared on the first unbind, so a second one throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fragment methods that run after this see all four views as null.
        target.mLayoutRefresh = null;
        target.mViewPagerPlayers = null;
        target.mLayoutDefault = null;
        target.mTvErrorHint = null;
    }
}

/*
 * Fills NewDanceListWeeklyFragment's view fields from its inflated layout and clears them again on
 * unbind. Each lookup fails if the view is missing or has the wrong type. No click listeners are
 * installed, so unbind has only fields to clear.
 */
package com.android.photo.xjxx.app.dance.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewDanceListWeeklyFragment_ViewBinding implements Unbinder {
    private NewDanceListWeeklyFragment target;

    @UiThread
    public NewDanceListWeeklyFragment_ViewBinding(NewDanceListWeeklyFragment target, View source) {
        this.target = target;

        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDanceListWeeklyFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the fragment's references to views of the released layout.
        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;
    }
}

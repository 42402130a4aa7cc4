/*
 * Binds DanceListFragment's view fields from its inflated layout and routes clicks on ll_default
 * and btn_refresh to onViewClicked. The constructor looks up each required view and fails if one
 * is missing or has the wrong type. It keeps the two clickable views so that unbind can detach
 * their listeners and clear every field.
 */
package com.android.photo.xjxx.app.dance.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DanceListFragment_ViewBinding implements Unbinder {
    private DanceListFragment target;

    /**
     * Kept only so that unbind can remove the click listener installed on this view.
     */
    private View llDefaultView;
    private View refreshButtonView;

    @UiThread
    public DanceListFragment_ViewBinding(DanceListFragment target, View source) {
        this.target = target;

        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ll_default is both a field and a click target, so it is found once and then cast.
        View llDefaultView = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(llDefaultView, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        this.llDefaultView = llDefaultView;

        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // one to the fragment.
        llDefaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);

        View btnRefreshView = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        this.refreshButtonView = btnRefreshView;
        btnRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DanceListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        // Removing the listeners means the views no longer hold a path back to the fragment.
        llDefaultView.setOnClickListener(null);
        llDefaultView = null;

        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}

/*
 * Binds the fragment's view fields and click handlers from the inflated layout and undoes both on
 * unbind. The constructor looks up each view by id, failing if one is missing or of the wrong
 * type, and routes clicks on ll_default and btn_refresh to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.android.photo.xjxx.app.aicreate.list;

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

public class AiCreateListFragment_ViewBinding implements Unbinder {

    private AiCreateListFragment target;

    /**
     * Both views are kept only so unbind can detach the listeners set in the constructor.
     */
    private View llDefaultView;
    private View btnRefreshView;

    @UiThread
    public AiCreateListFragment_ViewBinding(final AiCreateListFragment target, View source) {
        this.target = target;
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos,
                "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.ll_default,
                "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        llDefaultView = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks that come in quick succession,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty,
                "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty,
                "field 'tvEmpty'", TextView.class);
        // btn_refresh has no field in the fragment; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_refresh,
                "method 'onViewClicked'");
        btnRefreshView = view;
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
        AiCreateListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views so that a second unbind fails the check above and
        // throws instead of touching them again.
        this.target = null;

        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        llDefaultView.setOnClickListener(null);
        llDefaultView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}

/*
 * Connects the fragment's annotated views and click handlers to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view, failing when one is missing, and
 * routes clicks on ll_default and btn_refresh to onViewClicked through a debouncing listener. Both
 * clickable views are kept in fields so unbind can remove their listeners. Unbind nulls every
 * bound field and may run only once.
 */
package com.android.photo.xjxx.app.dress.list;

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

public class DressListFragment_ViewBinding implements Unbinder {
    private DressListFragment target;
    private View viewLlDefault;
    private View viewBtnRefresh;

    @UiThread
    public DressListFragment_ViewBinding(DressListFragment target, View source) {
        this.target = target;

        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ll_default is both a field and a click target, so it is found once, cast, and kept for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        viewLlDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // btn_refresh has no field in the fragment and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        viewBtnRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DressListFragment target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvVideos = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;
        viewLlDefault.setOnClickListener(null);
        viewLlDefault = null;
        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
    }
}

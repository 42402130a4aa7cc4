/*
 * Binds the fragment's three view fields to their views and clears them again on unbind. The
 * constructor fills rvVideos, refreshLayout and llEmpty from the inflated layout, and unbind sets
 * them back to null.
 */
package com.android.photo.xjxx.app.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectListFragment_ViewBinding implements Unbinder {
    private CollectListFragment target;

    @UiThread
    public CollectListFragment_ViewBinding(CollectListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of the
        // wrong type, so a layout change fails at bind time, not later.
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_productions, "field 'rvVideos'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        CollectListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvVideos = null;
        target.refreshLayout = null;
        target.llEmpty = null;
    }
}

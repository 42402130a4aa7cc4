/*
 * Connects the fragment's annotated fields and click handler to the views in its inflated layout,
 * and undoes that in unbind. The constructor looks up each id in source and fails with an
 * exception naming the field if a view is missing or has the wrong type. It also sets debouncing
 * click listeners on ll_default and btn_refresh, and both call onViewClicked. unbind clears the
 * fragment's view fields and removes the two listeners, so those views no longer refer to the
 * fragment.
 */
package com.android.photo.xjxx.app.photography.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhotographyHomeFragment_ViewBinding implements Unbinder {
    private PhotographyHomeFragment target;
    private View viewLlDefault;
    private View viewBtnRefresh;

    @UiThread
    public PhotographyHomeFragment_ViewBinding(final PhotographyHomeFragment target, View source) {
        this.target = target;

        target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRootView'", RelativeLayout.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ll_default is looked up once and serves both as a field and as a click source, so the
        // view is kept here for unbind to remove its listener.
        View view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
        target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        this.viewLlDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // btn_refresh has no field; only its view is stored, so the listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        this.viewBtnRefresh = view;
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
        PhotographyHomeFragment target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClRootView = null;
        target.rvRecommend = null;
        target.refreshLayout = null;
        target.llDefault = null;
        target.llEmpty = null;
        target.tvEmpty = null;

        this.viewLlDefault.setOnClickListener(null);
        this.viewLlDefault = null;
        this.viewBtnRefresh.setOnClickListener(null);
        this.viewBtnRefresh = null;

    }
}

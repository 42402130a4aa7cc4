/*
 * Connects the fragment's four view fields to views in its inflated layout: the constructor looks
 * each one up by id and assigns it, and unbind clears them again.
 */
package com.android.photo.xjxx.app.production.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductionListFragment_ViewBinding implements Unbinder {
  private ProductionListFragment target;

  @UiThread
  public ProductionListFragment_ViewBinding(ProductionListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or the view has a
    // different type.
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRootView'", ConstraintLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_productions, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionListFragment target = this.target;
    // A second unbind throws, and the target is cleared before the fields are cleared, so one
    // binding can be released only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mClRootView = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}

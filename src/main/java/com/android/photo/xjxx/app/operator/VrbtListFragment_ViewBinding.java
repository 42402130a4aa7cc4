/*
 * Connects a VrbtListFragment to its inflated view. The constructor fills the refresh layout,
 * default layout and recycler fields from the source view, and sends debounced clicks on the
 * refresh button to onViewClicked. unbind nulls those fields and removes the listener, which is
 * why the fragment null-checks its views in callbacks that arrive later.
 */
package com.android.photo.xjxx.app.operator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VrbtListFragment_ViewBinding implements Unbinder {
  private VrbtListFragment target;

  /**
   * Held so that unbind can detach the refresh button's listener.
   */
  private View viewRefresh;

  @UiThread
  public VrbtListFragment_ViewBinding(final VrbtListFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.mRvVrbtList = Utils.findRequiredViewAsType(source, R.id.rv_vrbt_list, "field 'mRvVrbtList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VrbtListFragment target = this.target;
    // A null target marks the binding as released, so any later unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mRvVrbtList = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

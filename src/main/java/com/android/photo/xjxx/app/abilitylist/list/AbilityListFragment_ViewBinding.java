/*
 * Binds the fragment's views from its inflated layout and sends clicks on the default panel and
 * the refresh button to the fragment's onViewClicked. The constructor fills the fragment's fields
 * and attaches listeners. unbind reverses both and may run only once per binding.
 */
package com.android.photo.xjxx.app.abilitylist.list;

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

public class AbilityListFragment_ViewBinding implements Unbinder {
  private AbilityListFragment target;

  private View viewLlDefault;

  /**
   * The refresh button has no field on the fragment, so this reference is unbind's only handle for
   * removing its listener.
   */
  private View viewBtnRefresh;

  @UiThread
  public AbilityListFragment_ViewBinding(final AbilityListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time rather than as a later null.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    viewLlDefault = view;
    // Both click targets share onViewClicked, and the fragment tells them apart by the view passed
    // in; the debouncing listener drops a repeat click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewBtnRefresh = view;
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
    AbilityListFragment target = this.target;
    // A second unbind fails loudly instead of clearing fields that are already null.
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

/*
 * Binds TemplateFragment's views and click handlers from an inflated layout. The constructor looks
 * up each required view by id, stores it in the fragment's fields and routes ll_default and
 * btn_refresh clicks to onViewClicked. unbind reverses this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.android.photo.xjxx.app.create.template;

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

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  private View llDefaultClickListenerView;

  private View refreshClickListenerView;

  @UiThread
  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field is named in the message.
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRootView'", RelativeLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    // The view is kept so that unbind can detach its listener after the fragment field is cleared.
    llDefaultClickListenerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // btn_refresh has no field on the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    refreshClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateFragment target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClRootView = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // Listeners are removed so that the views stop holding the fragment once the binding is
    // released.
    llDefaultClickListenerView.setOnClickListener(null);
    llDefaultClickListenerView = null;
    refreshClickListenerView.setOnClickListener(null);
    refreshClickListenerView = null;
  }
}

/*
 * Connects a VrbtCategoryFragment to its inflated view. The constructor fills the fragment's tab
 * view, pager and default layout fields from the source view, and sends debounced clicks on the
 * refresh button to onViewClicked. unbind reverses this by nulling those fields and removing the
 * listener, and throws if it is called a second time.
 */
package com.android.photo.xjxx.app.operator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CustomViewPager;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.bramerel.xjxx.R;

public class VrbtCategoryFragment_ViewBinding implements Unbinder {
  private VrbtCategoryFragment target;

  /**
   * Held only so that unbind can remove the listener it set.
   */
  private View viewRefresh;

  @UiThread
  public VrbtCategoryFragment_ViewBinding(final VrbtCategoryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mViewTabList = Utils.findRequiredViewAsType(source, R.id.tab_listView, "field 'mViewTabList'", TabHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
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
    VrbtCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTabList = null;
    target.mViewPager = null;
    target.mLayoutDefault = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

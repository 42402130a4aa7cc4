/*
 * Connects an OperatorHomeActivity to its layout. The constructor puts the top TabLayout and the
 * ViewPager into the activity's fields, and sends debounced clicks on the back image to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.android.photo.xjxx.app.operator;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.xjxx.R;

public class OperatorHomeActivity_ViewBinding implements Unbinder {
  private OperatorHomeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View viewBack;

  @UiThread
  public OperatorHomeActivity_ViewBinding(final OperatorHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'mLayoutTopTab'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    OperatorHomeActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTopTab = null;
    target.mVpPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

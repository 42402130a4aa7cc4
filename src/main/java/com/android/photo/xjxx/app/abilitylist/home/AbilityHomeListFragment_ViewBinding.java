/*
 * Connects AbilityHomeListFragment to its layout. The constructor stores the tab strip, view pager
 * and offline layout in the fragment's fields, and it sends clicks on the offline layout and the
 * refresh button to onViewClicked, where only btn_refresh has an action. unbind clears the fields
 * and detaches both listeners. Every lookup is required, so a missing or wrongly typed view makes
 * binding throw.
 */
package com.android.photo.xjxx.app.abilitylist.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.bramerel.xjxx.R;

public class AbilityHomeListFragment_ViewBinding implements Unbinder {
  private AbilityHomeListFragment target;

  private View layoutDefaultView;

  /**
   * This reference is kept only so that unbind can detach its listener; btn_refresh gets no field
   * in the fragment.
   */
  private View refreshView;

  @UiThread
  public AbilityHomeListFragment_ViewBinding(final AbilityHomeListFragment target, View source) {
    this.target = target;

    View view;
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_listView, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the offline layout
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    refreshView = view;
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
    AbilityHomeListFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;
    target.mViewPager = null;
    target.mLayoutDefault = null;

    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

/*
 * Wires the fragment's annotated views and click handler to a layout. The constructor looks up
 * five required views and stores them in the fragment's fields. It then attaches debounced click
 * listeners to three clickable views, and each one forwards to DanceHomeFragment.onClick. unbind
 * reverses this once and clears the fields and listeners.
 */
package com.android.photo.xjxx.app.dance.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.xjxx.R;

public class DanceHomeFragment_ViewBinding implements Unbinder {
  private DanceHomeFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rlSearchView;

  private View rlCustomVideoView;

  private View ivMoreView;

  @UiThread
  public DanceHomeFragment_ViewBinding(final DanceHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // error message names the field.
    target.mRvNewDanceWeekly = Utils.findRequiredViewAsType(source, R.id.rv_week_new, "field 'mRvNewDanceWeekly'", RecyclerView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mine_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_video, "method 'onClick'");
    rlCustomVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind call hits the null check and throws
    // IllegalStateException.
    DanceHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNewDanceWeekly = null;
    target.mTabListView = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.coordinatorLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listener classes.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlCustomVideoView.setOnClickListener(null);
    rlCustomVideoView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}

/*
 * Connects AbilityListActivity to its layout. The constructor stores the title text view and
 * search layout in the activity's fields and sends clicks on the search layout and back button to
 * onViewClicked; unbind clears those fields and detaches both listeners. Every lookup is required,
 * so a missing or wrongly typed view makes binding throw.
 */
package com.android.photo.xjxx.app.abilitylist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class AbilityListActivity_ViewBinding implements Unbinder {
  private AbilityListActivity target;

  /**
   * These view references are kept only so that unbind can detach their click listeners.
   */
  private View rlSearchView;

  private View ivBackView;

  @UiThread
  public AbilityListActivity_ViewBinding(final AbilityListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open
    // SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    AbilityListActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRlSearch = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

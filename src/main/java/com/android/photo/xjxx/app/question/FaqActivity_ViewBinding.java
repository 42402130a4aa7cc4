/*
 * Binds the FAQ screen's tab strip and pager to the activity's fields and routes taps on the back
 * view to onViewClicked. unbind must follow the constructor and may run only once; it clears both
 * fields and the listener.
 */
package com.android.photo.xjxx.app.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.bramerel.xjxx.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View viewBack;

  @UiThread
  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_faq, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
    // The back view gets a listener but no activity field; viewBack keeps it only so unbind can
    // detach that listener.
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
    FaqActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;
    target.mViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

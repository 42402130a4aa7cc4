/*
 * Connects DressMainActivity's fields and click handlers to its layout. The constructor looks up
 * each required view by id in source, stores it in the matching target field, and sends clicks on
 * the free-clothes, back and refresh views to onViewClicked through debouncing listeners. Those
 * three views are also kept here so unbind can detach their listeners. unbind then nulls every
 * field it set on the activity.
 */
package com.android.photo.xjxx.app.dress.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.bramerel.xjxx.R;

public class DressMainActivity_ViewBinding implements Unbinder {
  private DressMainActivity target;

  private View refreshView;

  private View backView;

  private View freeClothesView;

  @UiThread
  public DressMainActivity_ViewBinding(final DressMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_listView, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_free_clothes, "field 'mLlFreeClothes' and method 'onViewClicked'");
    target.mLlFreeClothes = Utils.castView(view, R.id.ll_free_clothes, "field 'mLlFreeClothes'", LinearLayout.class);
    freeClothesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    refreshView = view;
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
    DressMainActivity target = this.target;
    // Works only once; a second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabListView = null;
    target.mViewPager = null;
    target.mLlFreeClothes = null;
    target.mLayoutDefault = null;

    // Removing the listeners stops the views from holding references to the activity after unbind.
    freeClothesView.setOnClickListener(null);
    freeClothesView = null;
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

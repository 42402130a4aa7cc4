/*
 * Connects the back and produce views of the activity's layout to its onClick through debounced
 * listeners, and detaches them again on unbind.
 */
package com.android.photo.xjxx.app.beauty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class BeautyProduceActivity_ViewBinding implements Unbinder {
  private BeautyProduceActivity target;

  private View viewIvBack;

  private View viewIvProduce;

  @UiThread
  public BeautyProduceActivity_ViewBinding(BeautyProduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so both views must
    // exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener ignores repeated clicks until the current one has been handled, on
    // top of the activity's own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_produce, "method 'onClick'");
    viewIvProduce = view;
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
    BeautyProduceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvProduce.setOnClickListener(null);
    viewIvProduce = null;
  }
}

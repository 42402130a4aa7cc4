/*
 * Connects the activity's back and produce views to its onClick through debouncing listeners and
 * keeps both views so unbind can detach them. findRequiredView throws if either id is missing from
 * the source view.
 */
package com.android.photo.xjxx.app.disney;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class DisneyProduceActivity_ViewBinding implements Unbinder {
  private DisneyProduceActivity target;

  private View ivBackView;

  private View tvProduceView;

  @UiThread
  public DisneyProduceActivity_ViewBinding(final DisneyProduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
    tvProduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and the views dropped so the activity is no longer reachable from
    // them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvProduceView.setOnClickListener(null);
    tvProduceView = null;
  }
}

/*
 * Connects QuitConfirmDialog's annotated field and click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up the message TextView and both buttons, and
 * ButterKnife's required lookups throw if any is missing. Clicks on either button reach
 * onViewClicked through debouncing listeners, which drop rapid repeat clicks.
 */
package com.android.photo.xjxx.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class QuitConfirmDialog_ViewBinding implements Unbinder {
  private QuitConfirmDialog target;

  /**
   * The button views are kept here so unbind can remove their listeners.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public QuitConfirmDialog_ViewBinding(QuitConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    sureView = view;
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
    QuitConfirmDialog target = this.target;
    // Unbinding works once; target is cleared before the views, so a second call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

/*
 * Wires the close and retry views of a MobileRetryDialog to its onViewClicked, and removes that
 * wiring on unbind.
 */
package com.android.photo.xjxx.app.order.operator.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class MobileRetryDialog_ViewBinding implements Unbinder {
  private MobileRetryDialog target;

  private View view2131231102;

  private View view2131232463;

  @UiThread
  public MobileRetryDialog_ViewBinding(MobileRetryDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the string describes the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131231102 = view;
    // The debouncing listener drops a click that follows another too closely, so one tap is not
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    view2131232463 = view;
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
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and references dropped so the views can no longer call into the
    // dialog.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131232463.setOnClickListener(null);
    view2131232463 = null;
  }
}

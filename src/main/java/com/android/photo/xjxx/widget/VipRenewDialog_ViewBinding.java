/*
 * Wires VipRenewDialog's close and set views to its onViewClicked handler; ButterKnife finds this
 * class by its name when the dialog calls ButterKnife.bind. unbind removes both listeners and
 * drops every reference, and a second unbind throws.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class VipRenewDialog_ViewBinding implements Unbinder {
  private VipRenewDialog target;

  private View closeView;
  private View confirmView;

  @UiThread
  public VipRenewDialog_ViewBinding(VipRenewDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the handler that needed the
    // view, for the error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Debounced, so taps in quick succession do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    confirmView = view;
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
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

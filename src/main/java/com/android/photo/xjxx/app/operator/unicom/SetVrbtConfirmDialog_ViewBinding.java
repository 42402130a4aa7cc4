/*
 * Wires the cancel and confirm buttons of a SetVrbtConfirmDialog to its onViewClicked, and removes
 * that wiring on unbind.
 */
package com.android.photo.xjxx.app.operator.unicom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class SetVrbtConfirmDialog_ViewBinding implements Unbinder {
  private SetVrbtConfirmDialog target;

  private View view2131230849;

  private View view2131230860;

  @UiThread
  public SetVrbtConfirmDialog_ViewBinding(SetVrbtConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the string describes the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131230849 = view;
    // The debouncing listener drops a click that follows another too closely, so one tap is not
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131230860 = view;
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

    // Listeners are removed and references dropped so the buttons can no longer call into the
    // dialog.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}

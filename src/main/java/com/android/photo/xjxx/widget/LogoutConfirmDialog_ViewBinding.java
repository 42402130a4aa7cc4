/*
 * Binds the message text view and attaches click listeners to the cancel and confirm buttons. Both
 * listeners forward to the dialog's onViewClicked, which tells the buttons apart by view id. The
 * button references are kept so that unbind can detach the listeners. All three ids are required,
 * so the constructor fails on a layout without them.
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

public class LogoutConfirmDialog_ViewBinding implements Unbinder {
  private LogoutConfirmDialog target;

  private View cancelButton;

  private View sureButton;

  @UiThread
  public LogoutConfirmDialog_ViewBinding(LogoutConfirmDialog target, View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelButton = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable has run, so a
    // fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    sureButton = view;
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
    LogoutConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the dialog after unbind.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    sureButton.setOnClickListener(null);
    sureButton = null;
  }
}

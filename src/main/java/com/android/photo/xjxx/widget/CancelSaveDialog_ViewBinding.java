/*
 * Binds CancelSaveDialog's title field and its close, cancel and confirm views. Each click is
 * wired to onViewClicked through a debouncing listener, which drops taps that come in quick
 * succession. Each clickable view is kept in a field only so unbind can remove its listener.
 * unbind clears the dialog's title field and every listener, and may run only once.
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

public class CancelSaveDialog_ViewBinding implements Unbinder {
  private CancelSaveDialog target;

  private View viewClose;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public CancelSaveDialog_ViewBinding(CancelSaveDialog target, View source) {
    this.target = target;

    View view;
    // Assigned directly into the dialog's field, so that field must stay non-private for this
    // binding to compile.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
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
    // The local copy lets the dialog's field be set to null after this.target is cleared. A repeat
    // unbind throws instead.
    CancelSaveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

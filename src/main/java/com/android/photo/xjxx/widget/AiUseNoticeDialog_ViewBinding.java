/*
 * Connects the notice dialog's cancel and confirm views to its onViewClicked handler and removes
 * that link on unbind. The constructor looks up each view by id and keeps it in a field so unbind
 * can reach it. It then installs a debouncing listener that forwards the tapped view to the
 * handler.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class AiUseNoticeDialog_ViewBinding implements Unbinder {
  private AiUseNoticeDialog target;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public AiUseNoticeDialog_ViewBinding(AiUseNoticeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so both buttons must exist
    // in the layout.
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
    // A second unbind finds target already null and throws. Removing the listeners drops their
    // hold on the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

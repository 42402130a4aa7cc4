/*
 * Looks up CommonImageDialog's four text views in a source view and assigns them to its fields. It
 * routes clicks on cancel, confirm and the close icon to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The clicked views are kept here so
 * unbind can detach their listeners and clear the dialog's fields.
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

public class CommonImageDialog_ViewBinding implements Unbinder {
  private CommonImageDialog target;

  private View cancelView;

  private View sureView;

  private View closeView;

  @UiThread
  public CommonImageDialog_ViewBinding(final CommonImageDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is the wrong type; the quoted text
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The close icon has no field on the dialog, so it is held only here for unbinding.
    closeView = view;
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
    CommonImageDialog target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvSure = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Assigns FunctionIntroduceDialog's image view from a source view and routes clicks on the image
 * and the close icon to onViewClicked through DebouncingOnClickListener, which drops rapid repeat
 * clicks. Both clicked views are kept so unbind can detach their listeners.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class FunctionIntroduceDialog_ViewBinding implements Unbinder {
  private FunctionIntroduceDialog target;

  private View imageView;

  private View closeView;

  @UiThread
  public FunctionIntroduceDialog_ViewBinding(final FunctionIntroduceDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and castView throws if the view is not a
    // SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
    FunctionIntroduceDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;

    imageView.setOnClickListener(null);
    imageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

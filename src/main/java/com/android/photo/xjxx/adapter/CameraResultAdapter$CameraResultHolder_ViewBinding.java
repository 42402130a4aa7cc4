/*
 * Binds a camera result holder's cover image and name text from its item view, and unbind nulls
 * both fields. The target is cleared first, so calling unbind twice throws instead of repeating
 * the work.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class CameraResultAdapter$CameraResultHolder_ViewBinding implements Unbinder {
  private CameraResultAdapter.CameraResultHolder target;

  @UiThread
  public CameraResultAdapter$CameraResultHolder_ViewBinding(
      CameraResultAdapter.CameraResultHolder target, View source) {
    this.target = target;

    // Both ids must exist in the item layout with these exact view types, or the constructor
    // throws.
    target.mIvCover =
        Utils.findRequiredViewAsType(
            source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTvName =
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraResultAdapter.CameraResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
  }
}

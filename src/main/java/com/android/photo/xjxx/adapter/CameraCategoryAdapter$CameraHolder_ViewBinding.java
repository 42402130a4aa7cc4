/*
 * Binds a camera category holder's title TextView and indicator ImageView from its item view. On
 * unbind it nulls both fields and forgets the holder, so a repeated unbind throws.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CameraCategoryAdapter$CameraHolder_ViewBinding implements Unbinder {
  private CameraCategoryAdapter.CameraHolder target;

  @UiThread
  public CameraCategoryAdapter$CameraHolder_ViewBinding(
      CameraCategoryAdapter.CameraHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout missing
    // either view fails at bind time rather than on first use.
    target.mTvTitle =
        Utils.findRequiredViewAsType(
            source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage =
        Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraCategoryAdapter.CameraHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
  }
}

/*
 * Binds a banner holder's image field to the SimpleDraweeView in the banner item layout, and
 * clears it on unbind so the holder stops referencing the view. A second unbind throws.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class BannerAdapter$BannerImageHolder_ViewBinding implements Unbinder {
  private BannerAdapter.BannerImageHolder target;

  @UiThread
  public BannerAdapter$BannerImageHolder_ViewBinding(
      BannerAdapter.BannerImageHolder target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when sdv_preview is missing or
    // has another type.
    target.mIvImage =
        Utils.findRequiredViewAsType(
            source, R.id.sdv_preview, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAdapter.BannerImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}

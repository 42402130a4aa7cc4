/*
 * Attaches the drawee image of one sticker row to a StickerAdapter.StickerHolder and clears it on
 * unbind. The lookup throws when the id is missing or the view is not a SimpleDraweeView, and a
 * second unbind throws IllegalStateException.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class StickerAdapter$StickerHolder_ViewBinding implements Unbinder {
  private StickerAdapter.StickerHolder target;

  @UiThread
  public StickerAdapter$StickerHolder_ViewBinding(
      StickerAdapter.StickerHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerAdapter.StickerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}

/*
 * Binds a camera style holder's cover image, selection mark and name label from its item view. On
 * unbind it nulls all three so the holder no longer keeps the views alive. The binding works once,
 * and a second unbind throws.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class CameraStickerAdapter$CameraStickerHolder_ViewBinding implements Unbinder {
  private CameraStickerAdapter.CameraStickerHolder target;

  @UiThread
  public CameraStickerAdapter$CameraStickerHolder_ViewBinding(
      CameraStickerAdapter.CameraStickerHolder target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view throws and leaves the later
    // fields unset.
    target.mIvStickerCover =
        Utils.findRequiredViewAsType(
            source, R.id.iv_sticker_cover, "field 'mIvStickerCover'", SimpleDraweeView.class);
    target.mIvSelect =
        Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvName =
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraStickerAdapter.CameraStickerHolder target = this.target;
    // A null target doubles as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStickerCover = null;
    target.mIvSelect = null;
    target.mTvName = null;
  }
}

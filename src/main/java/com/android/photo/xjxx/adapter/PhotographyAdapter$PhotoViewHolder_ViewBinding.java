/*
 * Binds the photo view holder's image and title fields to the views with matching ids in the item
 * layout, and clears both fields on unbind. The target reference is dropped on the first unbind,
 * so each binding instance can be unbound once.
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

public class PhotographyAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotographyAdapter.PhotoViewHolder target;

  @UiThread
  public PhotographyAdapter$PhotoViewHolder_ViewBinding(PhotographyAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotographyAdapter.PhotoViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind call fails this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
  }
}

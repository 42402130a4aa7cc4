/*
 * Finds the dance cover image, the selection mark and the name text of a dance row by id in the
 * item view and stores them on the holder. Construction fails if any of these views is absent or
 * has another type. unbind nulls the target before the fields, so calling it twice throws instead
 * of clearing again.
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

public class DanceAdapter$DanceHolder_ViewBinding implements Unbinder {
  private DanceAdapter.DanceHolder target;

  @UiThread
  public DanceAdapter$DanceHolder_ViewBinding(DanceAdapter.DanceHolder target, View source) {
    this.target = target;

    // The cover must be a SimpleDraweeView so that DanceAdapter can load image URLs into it.
    target.mIvDanceCover = Utils.findRequiredViewAsType(source, R.id.iv_dance_cover, "field 'mIvDanceCover'", SimpleDraweeView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceAdapter.DanceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This null is what makes the check above throw on a repeated unbind.
    this.target = null;

    target.mIvDanceCover = null;
    target.mIvSelect = null;
    target.mTvName = null;
  }
}

/*
 * Connects the dress image of a VideoDressAdapter.DressStyleHolder for ButterKnife. The
 * constructor finds iv_dress_photo in the source view and stores it in mIvDress, and unbind nulls
 * that field after dropping the target.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class VideoDressAdapter$DressStyleHolder_ViewBinding implements Unbinder {
  private VideoDressAdapter.DressStyleHolder target;

  @UiThread
  public VideoDressAdapter$DressStyleHolder_ViewBinding(VideoDressAdapter.DressStyleHolder target,
      View source) {
    this.target = target;

    target.mIvDress = Utils.findRequiredViewAsType(source, R.id.iv_dress_photo, "field 'mIvDress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDressAdapter.DressStyleHolder target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDress = null;
  }
}

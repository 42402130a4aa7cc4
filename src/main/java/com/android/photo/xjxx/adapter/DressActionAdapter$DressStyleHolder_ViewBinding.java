/*
 * Binds DressStyleHolder's three fields to views in the item layout and clears them again on
 * unbind. The fields are the normal cover, the selected cover and their surrounding container. The
 * adapter reads all three in every bind, so they must be set first.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class DressActionAdapter$DressStyleHolder_ViewBinding implements Unbinder {
  private DressActionAdapter.DressStyleHolder target;

  @UiThread
  public DressActionAdapter$DressStyleHolder_ViewBinding(DressActionAdapter.DressStyleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these three ids fails as soon as the holder is created.
    target.mIvDress = Utils.findRequiredViewAsType(source, R.id.iv_dress_photo, "field 'mIvDress'", SimpleDraweeView.class);
    target.mIvDressSelected = Utils.findRequiredViewAsType(source, R.id.iv_dress_photo_selected, "field 'mIvDressSelected'", SimpleDraweeView.class);
    target.mRlDress = Utils.findRequiredViewAsType(source, R.id.rl_dress_photo, "field 'mRlDress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressActionAdapter.DressStyleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDress = null;
    target.mIvDressSelected = null;
    target.mRlDress = null;
  }
}

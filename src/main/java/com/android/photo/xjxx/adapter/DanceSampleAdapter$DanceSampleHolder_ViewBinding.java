/*
 * Connects a DanceSampleHolder's cover field to the matching view in its item layout, and
 * disconnects it later. The constructor fills the field, and unbind nulls both the field and the
 * target reference.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class DanceSampleAdapter$DanceSampleHolder_ViewBinding implements Unbinder {
  private DanceSampleAdapter.DanceSampleHolder target;

  @UiThread
  public DanceSampleAdapter$DanceSampleHolder_ViewBinding(DanceSampleAdapter.DanceSampleHolder target,
      View source) {
    this.target = target;

    target.mIvSampleCover = Utils.findRequiredViewAsType(source, R.id.iv_sample_cover, "field 'mIvSampleCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceSampleAdapter.DanceSampleHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSampleCover = null;
  }
}

/*
 * Fills and clears the three views of a HairSubAdapter.HairHolder for ButterKnife. The constructor
 * looks up the cover, the selection mark and the name by id in the source view. ButterKnife's
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * name goes into that error. unbind drops the target first and then nulls each field.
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

public class HairSubAdapter$HairHolder_ViewBinding implements Unbinder {
  private HairSubAdapter.HairHolder target;

  @UiThread
  public HairSubAdapter$HairHolder_ViewBinding(HairSubAdapter.HairHolder target, View source) {
    this.target = target;

    target.mIvHairCover = Utils.findRequiredViewAsType(source, R.id.iv_hair_cover, "field 'mIvHairCover'", SimpleDraweeView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairSubAdapter.HairHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHairCover = null;
    target.mIvSelect = null;
    target.mTvName = null;
  }
}

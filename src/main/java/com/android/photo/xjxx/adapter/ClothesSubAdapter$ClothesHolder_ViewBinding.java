/*
 * Finds the cover image, the selection mark and the name text of a clothes row by id in the item
 * view and assigns them to the holder. Construction fails if any of these views is missing or has
 * another type. unbind nulls the target first and then the three fields, so a repeat call throws.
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

public class ClothesSubAdapter$ClothesHolder_ViewBinding implements Unbinder {
  private ClothesSubAdapter.ClothesHolder target;

  @UiThread
  public ClothesSubAdapter$ClothesHolder_ViewBinding(ClothesSubAdapter.ClothesHolder target,
      View source) {
    this.target = target;

    target.mIvClothesCover = Utils.findRequiredViewAsType(source, R.id.iv_clothes_cover, "field 'mIvClothesCover'", SimpleDraweeView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothesSubAdapter.ClothesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared here, the null check above throws on any later call.
    this.target = null;

    target.mIvClothesCover = null;
    target.mIvSelect = null;
    target.mTvName = null;
  }
}

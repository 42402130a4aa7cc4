/*
 * Finds the cover image, the un-collect button and the type badge of a favorite row by id in the
 * item view and stores them on the holder. Construction fails if any view is missing or has the
 * wrong type. unbind drops the holder reference before it clears the three fields, so a second
 * call throws instead of repeating the work.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class CollectListAdapter$FavoriteViewHolder_ViewBinding implements Unbinder {
  private CollectListAdapter.FavoriteViewHolder target;

  @UiThread
  public CollectListAdapter$FavoriteViewHolder_ViewBinding(CollectListAdapter.FavoriteViewHolder target,
      View source) {
    this.target = target;

    // The cover must be a SimpleDraweeView because the adapter loads image URLs into it.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvUnCollect = Utils.findRequiredViewAsType(source, R.id.iv_unCollect, "field 'mIvUnCollect'", ImageView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListAdapter.FavoriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared here, the null check above rejects every later unbind.
    this.target = null;

    target.mIvImage = null;
    target.mIvUnCollect = null;
    target.mIvType = null;
  }
}

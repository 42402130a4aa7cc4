/*
 * Binds the four views of AiCreateListAdapter's AiCreateViewHolder from an inflated row and clears
 * them again on unbind. ButterKnife.bind in that holder's constructor looks up this class by name
 * and calls the constructor.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class AiCreateListAdapter$AiCreateViewHolder_ViewBinding implements Unbinder {
  private AiCreateListAdapter.AiCreateViewHolder target;

  @UiThread
  public AiCreateListAdapter$AiCreateViewHolder_ViewBinding(
      AiCreateListAdapter.AiCreateViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvName'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCreateListAdapter.AiCreateViewHolder target = this.target;
    // Unbind may run only once. The target is cleared before its fields are, so a second call
    // throws instead of touching a stale holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mIvPlay = null;
    target.mIvUserHead = null;
  }
}

/*
 * Binds and clears the three views of a dress row holder: the constructor looks each one up by id
 * in the row's view and stores it in the holder's field, and unbind sets those fields back to null
 * so the holder no longer points at the row's views.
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

public class DressListAdapter$DressViewHolder_ViewBinding implements Unbinder {
  private DressListAdapter.DressViewHolder target;

  @UiThread
  public DressListAdapter$DressViewHolder_ViewBinding(DressListAdapter.DressViewHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMakeSame = Utils.findRequiredViewAsType(source, R.id.tv_make_same, "field 'mTvMakeSame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressListAdapter.DressViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvMakeSame = null;
  }
}

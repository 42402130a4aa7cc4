/*
 * Binds the cover, select mark and close icon of a UserFaceAdapter.FaceHolder by id, and nulls
 * them again in unbind. unbind works only once per binding and throws on a repeat.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class UserFaceAdapter$FaceHolder_ViewBinding implements Unbinder {
  private UserFaceAdapter.FaceHolder holder;

  @UiThread
  public UserFaceAdapter$FaceHolder_ViewBinding(UserFaceAdapter.FaceHolder holder, View source) {
    this.holder = holder;

    // The lookup throws if source lacks the id or the view found is not an ImageView, so a
    // mismatched layout fails right when the holder is created.
    holder.mIvFaceCover = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFaceCover'", ImageView.class);
    holder.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    holder.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFaceAdapter.FaceHolder holder = this.holder;
    if (holder == null) {
      // The first unbind nulls holder, so a second one throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvFaceCover = null;
    holder.mIvSelect = null;
    holder.mIvClose = null;
  }
}

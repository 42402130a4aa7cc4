/*
 * Attaches the image view of one picture-style row to a PuzzleSubAdapter.HairHolder and clears it
 * on unbind. The lookup throws when the id is missing or the view is not an ImageView, and a
 * second unbind throws IllegalStateException.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PuzzleSubAdapter$HairHolder_ViewBinding implements Unbinder {
  private PuzzleSubAdapter.HairHolder target;

  @UiThread
  public PuzzleSubAdapter$HairHolder_ViewBinding(
      PuzzleSubAdapter.HairHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleSubAdapter.HairHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}

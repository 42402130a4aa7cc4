/*
 * Attaches the image and underline views of one puzzle row to a PuzzleAdapter.PuzzleHolder and
 * clears them on unbind. The underline is looked up as a plain View and the image as an ImageView;
 * a missing id throws, and a second unbind throws IllegalStateException.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PuzzleAdapter$PuzzleHolder_ViewBinding implements Unbinder {
  private PuzzleAdapter.PuzzleHolder target;

  @UiThread
  public PuzzleAdapter$PuzzleHolder_ViewBinding(
      PuzzleAdapter.PuzzleHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleAdapter.PuzzleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mViewLine = null;
  }
}

/*
 * Binds the three image views of a TemplateImageAdapter.TemplateImageHolder by id from its item
 * view, and clears them again later. The constructor fills the holder's fields and keeps the
 * holder. unbind drops the holder and its fields, so it works once per binding.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class TemplateImageAdapter$TemplateImageHolder_ViewBinding implements Unbinder {
  private TemplateImageAdapter.TemplateImageHolder holder;

  @UiThread
  public TemplateImageAdapter$TemplateImageHolder_ViewBinding(TemplateImageAdapter.TemplateImageHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if source has no view with that id or the view is not an ImageView, so a
    // layout mismatch fails here, when the holder is bound.
    holder.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    holder.mIvImageSelect = Utils.findRequiredViewAsType(source, R.id.iv_image_select, "field 'mIvImageSelect'", ImageView.class);
    holder.mIvSelectTip = Utils.findRequiredViewAsType(source, R.id.iv_select_tip, "field 'mIvSelectTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateImageAdapter.TemplateImageHolder holder = this.holder;
    // A second unbind finds holder already null and throws instead of quietly doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvImage = null;
    holder.mIvImageSelect = null;
    holder.mIvSelectTip = null;
  }
}

/*
 * Wires a category row's title view into its holder and can undo that; unbind drops its own holder
 * reference, so a second call throws.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class StickerCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private StickerCategoryAdapter.CategoryHolder holder;

  @UiThread
  public StickerCategoryAdapter$CategoryHolder_ViewBinding(StickerCategoryAdapter.CategoryHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the row has no tv_name view or that view is not a TextView.
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerCategoryAdapter.CategoryHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvTitle = null;
  }
}

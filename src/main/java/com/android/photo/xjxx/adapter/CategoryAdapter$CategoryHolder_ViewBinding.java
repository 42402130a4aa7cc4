/*
 * Looks up the title TextView of a category row by id and stores it on the holder. unbind clears
 * that field once and then drops the holder reference, so a second call throws.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryHolder target;

  @UiThread
  public CategoryAdapter$CategoryHolder_ViewBinding(CategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // Fails at construction if the item layout has no tv_name view or if that view is not a
    // TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}

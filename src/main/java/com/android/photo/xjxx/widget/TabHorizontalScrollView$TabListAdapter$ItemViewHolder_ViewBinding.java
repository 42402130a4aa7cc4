/*
 * Binds the tab-list item holder's text view to the tv_text view when constructed, and clears that
 * reference again on unbind, refusing to unbind twice.
 */
package com.android.photo.xjxx.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class TabHorizontalScrollView$TabListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TabHorizontalScrollView.TabListAdapter.ItemViewHolder target;

  @UiThread
  public TabHorizontalScrollView$TabListAdapter$ItemViewHolder_ViewBinding(
      TabHorizontalScrollView.TabListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Required lookup: source must contain a view with id tv_text that is a TextView.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHorizontalScrollView.TabListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so any later unbind call throws.
    this.target = null;

    target.mTvText = null;
  }
}

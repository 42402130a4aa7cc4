/*
 * Binds and unbinds the title TextView of a HairAdapter.HairHolder for ButterKnife. The
 * constructor looks up tv_name in the source view and stores it in mTvTitle, and unbind clears
 * that field again.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class HairAdapter$HairHolder_ViewBinding implements Unbinder {
  private HairAdapter.HairHolder target;

  @UiThread
  public HairAdapter$HairHolder_ViewBinding(HairAdapter.HairHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairAdapter.HairHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}

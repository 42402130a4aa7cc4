/*
 * Finds the cover image view inside a row view and stores it in the one bound field of a
 * CommonViewHolder, then clears it again on unbind.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class HomeAbilitySubAdapter$CommonViewHolder_ViewBinding implements Unbinder
{
  private HomeAbilitySubAdapter.CommonViewHolder target;

  @UiThread
  public HomeAbilitySubAdapter$CommonViewHolder_ViewBinding(
      HomeAbilitySubAdapter.CommonViewHolder target, View source)
  {
    this.target = target;

    // Throws if the row has no iv_cover of type SimpleDraweeView, so every layout handed to
    // CommonViewHolder needs one.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    HomeAbilitySubAdapter.CommonViewHolder target = this.target;
    // Each binding can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}

/*
 * Finds the image and name views inside a row view and assigns them to a TemplateViewHolder, then
 * clears both fields on unbind.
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

public class HomeAbilitySubAdapter$TemplateViewHolder_ViewBinding implements Unbinder
{
  private HomeAbilitySubAdapter.TemplateViewHolder target;

  @UiThread
  public HomeAbilitySubAdapter$TemplateViewHolder_ViewBinding(
      HomeAbilitySubAdapter.TemplateViewHolder target, View source)
  {
    this.target = target;

    // The image comes from iv_mould_image rather than the iv_cover used by the other holders; a
    // missing or mistyped view throws.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_mould_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    HomeAbilitySubAdapter.TemplateViewHolder target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
  }
}

/*
 * Connects an AiDescriptionAdapter row holder to the description TextView in its inflated layout
 * and later drops that reference. The constructor binds at once, and unbind may run only once per
 * instance.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class AiDescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AiDescriptionAdapter.ViewHolder target;

  @UiThread
  public AiDescriptionAdapter$ViewHolder_ViewBinding(
      AiDescriptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no tv_ai_description view, or if that view is not a TextView.
    target.mTvDescription =
        Utils.findRequiredViewAsType(
            source, R.id.tv_ai_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiDescriptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescription = null;
  }
}

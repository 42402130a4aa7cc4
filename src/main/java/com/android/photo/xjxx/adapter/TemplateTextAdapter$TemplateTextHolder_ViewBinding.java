/*
 * Binds the title, the edit field and the clear icon of a TemplateTextAdapter.TemplateTextHolder
 * by id. unbind nulls those fields again. The constructor must run before unbind, and unbind may
 * run only once, since the second call finds no holder.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class TemplateTextAdapter$TemplateTextHolder_ViewBinding implements Unbinder {
  private TemplateTextAdapter.TemplateTextHolder holder;

  @UiThread
  public TemplateTextAdapter$TemplateTextHolder_ViewBinding(TemplateTextAdapter.TemplateTextHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if source has no view with the id or the view has a different type. This
    // is why the EditText and the ImageView are requested with their own classes.
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    holder.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_edit_cancel, "field 'mIvCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateTextAdapter.TemplateTextHolder holder = this.holder;
    // holder is cleared below, so a repeated unbind fails here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvTitle = null;
    holder.mEtText = null;
    holder.mIvCancel = null;
  }
}

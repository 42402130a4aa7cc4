/*
 * Binds the round progress view by id into the dialog's field and nulls it on unbind. Construction
 * fails if the layout lacks that id. A second unbind throws because the first one cleared target.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.progress.TextRoundProgress;
import com.bramerel.xjxx.R;

public class LoadingProgressDialog_ViewBinding implements Unbinder {
  private LoadingProgressDialog target;

  @UiThread
  public LoadingProgressDialog_ViewBinding(LoadingProgressDialog target, View source) {
    this.target = target;

    target.mTrpProgress = Utils.findRequiredViewAsType(source, R.id.trp_0, "field 'mTrpProgress'", TextRoundProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrpProgress = null;
  }
}

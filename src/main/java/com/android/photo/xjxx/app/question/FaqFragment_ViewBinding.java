/*
 * Binds the help page's progress bar and web view to the fragment's fields by id, without
 * attaching any listeners. unbind may run once after construction and clears both fields, so the
 * fragment no longer refers to views of a destroyed layout.
 */
package com.android.photo.xjxx.app.question;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.photo.xjxx.app.web.CustomWebView;
import com.bramerel.xjxx.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // Calling unbind twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
  }
}

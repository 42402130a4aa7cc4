/*
 * Binds H5TabFragment's progress bar, title text and WebView by id, throwing IllegalStateException
 * if one is missing or mistyped. unbind nulls the fields again and may run only once.
 */
package com.android.photo.xjxx.app.operator;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class H5TabFragment_ViewBinding implements Unbinder {
  private H5TabFragment target;

  @UiThread
  public H5TabFragment_ViewBinding(H5TabFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5TabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;
    target.mProgressBar = null;
    target.mTvTitle = null;
    target.mWebView = null;
  }
}

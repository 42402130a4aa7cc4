/*
 * Looks up the loading dialog's animation view and text view by id and stores them in its fields,
 * then nulls them on unbind. Both lookups are required, so a layout missing either id fails at
 * construction. unbind may run once only; a second call finds target null and throws.
 */
package com.android.photo.xjxx.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.xjxx.R;

public class LoadingCenterDialog_ViewBinding implements Unbinder {
  private LoadingCenterDialog target;

  @UiThread
  public LoadingCenterDialog_ViewBinding(LoadingCenterDialog target, View source) {
    this.target = target;

    target.mLottieView = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLottieView'", LottieAnimationView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingCenterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieView = null;
    target.mTvProgress = null;
  }
}

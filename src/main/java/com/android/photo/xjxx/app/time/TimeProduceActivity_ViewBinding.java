/*
 * Connects TimeProduceActivity to its layout. The constructor finds the animation view and three
 * clickable views (back, young, old), failing if any of them is missing, and routes each click to
 * the activity's onClick through a debouncing listener. unbind reverses this once, clearing the
 * activity's view field and every listener, and a second call throws.
 */
package com.android.photo.xjxx.app.time;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class TimeProduceActivity_ViewBinding implements Unbinder {
  private TimeProduceActivity target;

  private View backView;

  private View youngView;

  private View oldView;

  @UiThread
  public TimeProduceActivity_ViewBinding(final TimeProduceActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the target in the error thrown when the view is absent or of the
    // wrong type.
    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.sdv_animator, "field 'mAnimator'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_young, "method 'onClick'");
    youngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old, "method 'onClick'");
    oldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the views, so any repeated unbind hits the IllegalStateException
    // instead of touching views that are already null.
    TimeProduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;

    backView.setOnClickListener(null);
    backView = null;
    youngView.setOnClickListener(null);
    youngView = null;
    oldView.setOnClickListener(null);
    oldView = null;
  }
}

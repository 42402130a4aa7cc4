/*
 * Binds the activity's views and clicks from a root view. The constructor stores the surface view
 * and seek bar into the activity's fields, and routes clicks on the back and next views to onClick
 * through debouncing listeners. unbind clears the same fields and listeners and may run only once;
 * a second call throws IllegalStateException.
 */
package com.android.photo.xjxx.app.videocrop;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.VideoCropSeekBar;
import com.bramerel.xjxx.R;

public class VideoCropActivity_ViewBinding implements Unbinder {
  private VideoCropActivity target;

  private View view2131231094;

  private View view2131232429;

  @UiThread
  public VideoCropActivity_ViewBinding(final VideoCropActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mSvPreview = Utils.findRequiredViewAsType(source, R.id.sv_video_preview, "field 'mSvPreview'", SurfaceView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.rv_video_frame, "field 'mSeekbar'", VideoCropSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231094 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap on next does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131232429 = view;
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
    VideoCropActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvPreview = null;
    target.mSeekbar = null;

    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131232429.setOnClickListener(null);
    view2131232429 = null;
  }
}

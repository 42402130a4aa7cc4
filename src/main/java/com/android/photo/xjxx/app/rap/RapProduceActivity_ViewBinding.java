/*
 * Connects RapProduceActivity to its layout. The constructor fills the video view and title fields
 * and sends clicks on the back, produce and collect views to the activity's onClick through
 * debouncing listeners. unbind reverses every one of these steps.
 */
package com.android.photo.xjxx.app.rap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class RapProduceActivity_ViewBinding implements Unbinder {
  private RapProduceActivity target;

  private View backView;

  private View produceView;

  private View collectView;

  @UiThread
  public RapProduceActivity_ViewBinding(final RapProduceActivity target, View source) {
    this.target = target;

    View view;
    // These Butterknife lookups throw if the layout lacks the id or the view has the wrong type,
    // so the layout must contain every bound view.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
    produceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RapProduceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mTvTitle = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    produceView.setOnClickListener(null);
    produceView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}

/*
 * Connects DynamicEmoteActivity to its layout. The constructor finds the required video view and
 * title by id and assigns them to the activity's fields. It then routes clicks on the back,
 * produce and collect views through DebouncingOnClickListener to the activity's onClick, which
 * tells them apart by view id. The three clickable views are kept as fields so unbind can detach
 * their listeners. unbind clears the activity fields and references, and calling it a second time
 * throws an IllegalStateException.
 */
package com.android.photo.xjxx.app.emote.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DynamicEmoteActivity_ViewBinding implements Unbinder {
  private DynamicEmoteActivity activity;

  private View view;

  private View view1;

  private View view2;

  @UiThread
  public DynamicEmoteActivity_ViewBinding(DynamicEmoteActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails immediately if the layout lacks the id or the view has another
    // type, using the quoted field name in the error.
    activity.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(source, R.id.tv_produce, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicEmoteActivity target = this.activity;
    // The activity reference is the marker: once it is null, the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mTXCloudVideoView = null;
    target.mTvTitle = null;
    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}

/*
 * Binds an AiResultActivity layout's views onto the activity's fields and routes clicks on the
 * back and download views to the activity's onClick. The constructor must run once the layout
 * exists, because every lookup is required and fails when an id is absent. unbind reverses the
 * work by nulling the fields and detaching both listeners, and it may be called only once.
 */
package com.android.photo.xjxx.app.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AiResultActivity_ViewBinding implements Unbinder {
  private AiResultActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the back or
   * download view.
   */
  private View backView;

  private View downloadView;

  @UiThread
  public AiResultActivity_ViewBinding(final AiResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'mIvPlaceHolder'", ImageView.class);
    target.mIvProductionPreview = Utils.findRequiredViewAsType(source, R.id.iv_production_preview, "field 'mIvProductionPreview'", ImageView.class);
    target.mLlCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'mLlCompare'", LinearLayout.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'mIvWaterMark'", ImageView.class);
    // Both clickable views share one handler, so target.onClick has to branch on the view id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
    downloadView = view;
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
    AiResultActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvPlaceHolder = null;
    target.mIvProductionPreview = null;
    target.mLlCompare = null;
    target.mTXCloudVideoView = null;
    target.mIvWaterMark = null;

    // Detaching the listeners drops the anonymous classes' references to the activity captured in
    // the constructor.
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}

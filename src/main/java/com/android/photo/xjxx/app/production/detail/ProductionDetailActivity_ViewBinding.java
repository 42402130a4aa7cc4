/*
 * Connects the activity's annotated fields and its click handler to the inflated layout. The
 * constructor finds four views by id and assigns them to the activity's fields, then gives four
 * clickable views debounced listeners that all forward to onClick. unbind reverses this once: it
 * clears the activity's view fields and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.android.photo.xjxx.app.production.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ProductionDetailActivity_ViewBinding implements Unbinder {
  private ProductionDetailActivity target;

  /**
   * These fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131231094;

  private View view2131232382;

  private View view2131232378;

  private View view2131232388;

  @UiThread
  public ProductionDetailActivity_ViewBinding(final ProductionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change without the matching id fails here.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_production_cover, "field 'mIvCover'", ImageView.class);
    target.mIvPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_place_holder, "field 'mIvPlaceHolder'", ImageView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'mIvWaterMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231094 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which keeps one
    // double tap from, for example, opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    view2131232382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131232378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "method 'onClick'");
    view2131232388 = view;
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
    ProductionDetailActivity target = this.target;
    // Nulling target first makes any later call fail at this check, so cleanup runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvPlaceHolder = null;
    target.mTXCloudVideoView = null;
    target.mIvWaterMark = null;

    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131232382.setOnClickListener(null);
    view2131232382 = null;
    view2131232378.setOnClickListener(null);
    view2131232378 = null;
    view2131232388.setOnClickListener(null);
    view2131232388 = null;
  }
}

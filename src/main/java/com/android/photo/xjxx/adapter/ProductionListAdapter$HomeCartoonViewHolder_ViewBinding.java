/*
 * Attaches the views of one production row to the fields of a
 * ProductionListAdapter.HomeCartoonViewHolder, and detaches them again. The constructor looks up
 * each view by its id inside the row's root view and stores it in the holder. unbind clears the
 * stored holder before nulling each field, so a binding can be unbound at most once.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.photo.xjxx.widget.progress.TextRoundProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class ProductionListAdapter$HomeCartoonViewHolder_ViewBinding implements Unbinder {
  private ProductionListAdapter.HomeCartoonViewHolder target;

  @UiThread
  public ProductionListAdapter$HomeCartoonViewHolder_ViewBinding(
      ProductionListAdapter.HomeCartoonViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view there is not of the
    // requested class; the field name is put in the message.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
    target.mRlMask = Utils.findRequiredViewAsType(source, R.id.rl_mask, "field 'mRlMask'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'mIvFailed'", ImageView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTrpProgress = Utils.findRequiredViewAsType(source, R.id.trp_progress, "field 'mTrpProgress'", TextRoundProgress.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionListAdapter.HomeCartoonViewHolder target = this.target;
    // A second unbind call finds the holder already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mRlMask = null;
    target.mTvStatus = null;
    target.mIvClose = null;
    target.mIvFailed = null;
    target.mIvType = null;
    target.mTrpProgress = null;
    target.mTvProgress = null;
    target.mCheckBox = null;
  }
}

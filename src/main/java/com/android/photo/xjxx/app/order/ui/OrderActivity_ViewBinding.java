/*
 * Connects the views of an OrderActivity layout to the activity's fields and routes taps on the
 * back image to the activity's onClick. The constructor runs on the UI thread after the layout is
 * inflated. unbind reverses it exactly once, clearing every field it set and detaching the click
 * listener.
 */
package com.android.photo.xjxx.app.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View backButton;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field the lookup was for.
    target.mSvBody = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'mSvBody'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backButton = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_vtop_title, "field 'mTvVTopTitle'", TextView.class);
    target.mTvVTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_vtop_info, "field 'mTvVTopInfo'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mViewOrder = Utils.findRequiredViewAsType(source, R.id.ov_order, "field 'mViewOrder'", OrderView.class);
    target.mTvOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_order_right, "field 'mTvOrderRight'", TextView.class);
    target.mLayoutRightInfo = Utils.findRequiredViewAsType(source, R.id.ll_right_info, "field 'mLayoutRightInfo'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
    target.mTvPoOne = Utils.findRequiredViewAsType(source, R.id.tv_po_one, "field 'mTvPoOne'", TextView.class);
    target.mTvPoTwo = Utils.findRequiredViewAsType(source, R.id.tv_po_two, "field 'mTvPoTwo'", TextView.class);
    target.mTvPoThree = Utils.findRequiredViewAsType(source, R.id.tv_po_three, "field 'mTvPoThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvBody = null;
    target.mIvBack = null;
    target.mTvVTopTitle = null;
    target.mTvVTopInfo = null;
    target.mTvTitle = null;
    target.mViewOrder = null;
    target.mTvOrderRight = null;
    target.mLayoutRightInfo = null;
    target.mTvTip = null;
    target.mTvTipTitle = null;
    target.mTvPoOne = null;
    target.mTvPoTwo = null;
    target.mTvPoThree = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}

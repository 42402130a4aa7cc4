/*
 * Connects WebPayRecActivity's annotated fields and click handler to views under a given root. The
 * constructor looks each view up by id, assigns it to the activity's field, and routes clicks from
 * the open button, the policy text and the back icon to onClick. The views with listeners are also
 * kept here, so unbind can detach the listeners and clear every reference.
 */
package com.android.photo.xjxx.app.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class WebPayRecActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WebPayRecActivity target;

  private View openView;

  private View privacyPolicyView;

  private View backView;

  @UiThread
  public WebPayRecActivity_ViewBinding(WebPayRecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; its message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.btn_webpay_rec_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_webpay_rec_open, "field 'mBtnOpen'", Button.class);
    openView = view;
    // A debouncing listener, so rapid repeated taps do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_price, "field 'mTvPrice'", TextView.class);
    target.mTvOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_oprice, "field 'mTvOrigPrice'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_tip, "field 'mTvTip'", TextView.class);
    target.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
    target.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cb_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onClick'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    WebPayRecActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;
    target.mTvPrice = null;
    target.mTvOrigPrice = null;
    target.mTvTip = null;
    target.mLayoutPrivacyPolicy = null;
    target.mCheckPrivacyPolicy = null;
    target.mTvPrivacyPolicy = null;

    // Removing the listeners stops the views from holding references back to the activity.
    openView.setOnClickListener(null);
    openView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

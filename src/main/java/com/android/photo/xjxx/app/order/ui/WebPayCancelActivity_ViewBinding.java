/*
 * Wires WebPayCancelActivity's annotated fields and click handler for Butter Knife. The
 * constructor finds each required view in the source, casts it into the matching activity field,
 * and attaches a debouncing listener that sends clicks on the open button, privacy text and back
 * icon to target.onClick. unbind nulls those fields, detaches the three listeners and works only
 * once.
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

public class WebPayCancelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private WebPayCancelActivity target;

  /**
   * The three view fields keep the views that have listeners so unbind can detach them.
   */
  private View view2131231094;

  private View view2131232452;

  private View view2131230862;

  @UiThread
  public WebPayCancelActivity_ViewBinding(final WebPayCancelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and its message names the field and
    // method from this description.
    view = Utils.findRequiredView(source, R.id.btn_webpay_rec_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_webpay_rec_open, "field 'mBtnOpen'", Button.class);
    view2131231094 = view;
    // Debouncing listeners suppress rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_price, "field 'mTvPrice'", TextView.class);
    target.mTvOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_oprice, "field 'mTvOrigPrice'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_webpay_rec_tip, "field 'mTvTip'", TextView.class);
    target.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
    target.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cb_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onClick'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    view2131232452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has a click handler but no field, so it is only found and never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230862 = view;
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
    WebPayCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;
    target.mTvPrice = null;
    target.mTvOrigPrice = null;
    target.mTvTip = null;
    target.mLayoutPrivacyPolicy = null;
    target.mCheckPrivacyPolicy = null;
    target.mTvPrivacyPolicy = null;

    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131232452.setOnClickListener(null);
    view2131232452 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
  }
}

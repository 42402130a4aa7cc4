/*
 * Binds WebPayMainActivity's views from its layout and routes clicks to it. The constructor looks
 * up each view by id, stores it in the activity's field and puts a debouncing listener on the
 * order button, the policy text and the back icon, each calling onViewClicked. unbind reverses
 * this: it nulls the fields, removes the listeners and can be called only once.
 */
package com.android.photo.xjxx.app.order.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class WebPayMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WebPayMainActivity target;

  /**
   * Views with listeners are kept so unbind can remove those listeners.
   */
  private View orderView;
  private View privacyPolicyView;
  private View backView;

  @UiThread
  public WebPayMainActivity_ViewBinding(WebPayMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes findRequiredViewAsType throw with the
    // quoted field name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    orderView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPoOne = Utils.findRequiredViewAsType(source, R.id.tv_po_one, "field 'mTvPoOne'", TextView.class);
    target.mTvPoTwo = Utils.findRequiredViewAsType(source, R.id.tv_po_two, "field 'mTvPoTwo'", TextView.class);
    target.mTvPoThree = Utils.findRequiredViewAsType(source, R.id.tv_po_three, "field 'mTvPoThree'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
    target.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cb_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field; it is kept only for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPayMainActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMobile = null;
    target.mTvOrder = null;
    target.mTvPoOne = null;
    target.mTvPoTwo = null;
    target.mTvPoThree = null;
    target.mTvTip = null;
    target.mLayoutPrivacyPolicy = null;
    target.mCheckPrivacyPolicy = null;
    target.mTvPrivacyPolicy = null;

    // Removing the listeners drops the views' references to the activity.
    orderView.setOnClickListener(null);
    orderView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

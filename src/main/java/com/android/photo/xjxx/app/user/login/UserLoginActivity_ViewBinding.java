/*
 * Binds the login screen's layout to fields of the activity and routes clicks back into it. The
 * constructor looks up each view by ID from the given root and stores it on the activity. For ten
 * of these views it also keeps a private reference and installs a debounced listener that forwards
 * to the activity's single onClick; two views get no listener. unbind reverses this once, clearing
 * the activity's fields and detaching every listener.
 */
package com.android.photo.xjxx.app.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings already cleared.
   */
  private UserLoginActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View btnSureView;

  private View btnGetVcodeView;

  private View etMobileView;

  private View etVerifyCodeView;

  private View btnCancelView;

  private View ivClearView;

  private View llPpWrapperView;

  private View tvReadAgreeView;

  private View tvUserAgreementView;

  private View tvPrivacyPolicyView;

  /**
   * Must run on the UI thread, and source must already contain every ID used below. Each lookup is
   * required: a missing ID or a view of the wrong class throws at once rather than leaving a null
   * field.
   */
  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message when the view is missing or
    // mistyped.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // Every listener forwards to the same onClick, so the activity must branch on v.getId(). The
    // debouncing wrapper suppresses a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'onClick'");
    target.btn_get_vcode = Utils.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'", Button.class);
    btnGetVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text inputs get click listeners too, so tapping either field also reaches onClick.
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'onClick'");
    target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    etMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code' and method 'onClick'");
    target.et_verify_code = Utils.castView(view, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    etVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up and type-checked in one step because no listener or private copy is needed; unbind
    // clears it only on the activity.
    target.ll_privacy_policy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'll_privacy_policy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pp_wrapper, "field 'll_pp_wrapper' and method 'onClick'");
    target.ll_pp_wrapper = Utils.castView(view, R.id.ll_pp_wrapper, "field 'll_pp_wrapper'", LinearLayout.class);
    llPpWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_agree, "field 'tv_read_agree' and method 'onClick'");
    target.tv_read_agree = Utils.castView(view, R.id.tv_read_agree, "field 'tv_read_agree'", TextView.class);
    tvReadAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'onClick'");
    target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onClick'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for reading its state only; with no click listener, toggling the box never reaches
    // onClick.
    target.cb_privacy_policy = Utils.findRequiredViewAsType(source, R.id.cb_privacy_policy, "field 'cb_privacy_policy'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above catches a repeat call.
    this.target = null;

    // Nulling the activity's fields means code that reads them after unbind sees null rather than
    // a detached view.
    target.btn_sure = null;
    target.btn_get_vcode = null;
    target.et_mobile = null;
    target.et_verify_code = null;
    target.btn_cancel = null;
    target.iv_clear = null;
    target.ll_privacy_policy = null;
    target.ll_pp_wrapper = null;
    target.tv_read_agree = null;
    target.tv_user_agreement = null;
    target.tv_privacy_policy = null;
    target.cb_privacy_policy = null;

    // Removing each listener breaks the link from view to activity, since every listener captured
    // the activity as target.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnGetVcodeView.setOnClickListener(null);
    btnGetVcodeView = null;
    etMobileView.setOnClickListener(null);
    etMobileView = null;
    etVerifyCodeView.setOnClickListener(null);
    etVerifyCodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llPpWrapperView.setOnClickListener(null);
    llPpWrapperView = null;
    tvReadAgreeView.setOnClickListener(null);
    tvReadAgreeView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}

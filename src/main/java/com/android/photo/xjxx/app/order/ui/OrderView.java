/*
 * A vertical form for entering a phone number and an SMS code and then placing an order, with an
 * optional privacy-policy checkbox that can block the order. The Context/AttributeSet constructor
 * inflates the layout and binds the views. It then prefills the number from a stored user, the
 * session or an earlier typed number, and asks an OrderActivity host to set up its pay mode. Both
 * text fields report completion back to this view. Clicks on the order, change and SMS controls
 * also come here, and after the privacy check they are passed to the registered OnActionListener.
 * The host reads the values through the getters and drives the steps with showSmsCode, resetMobile
 * and the setters.
 */
package com.android.photo.xjxx.app.order.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import app.support.GuideLogger;
import app.support.NativeViewHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

public class OrderView extends LinearLayout implements MobileEditText.InputCompleteListener, View.OnClickListener {

    /**
     * Callback set by the host: onBtnClick receives the clicked order, change or SMS control, and
     * inputComplete receives the phone or SMS field once it reports completion and passes the
     * privacy check.
     */
    public interface OnActionListener {

        void onBtnClick(View view);

        void inputComplete(View view);
    }

    /**
     * Host activity, cast from the inflating context; it is used only to reach
     * OrderActivity.setupPayMode.
     */
    private Activity activity;

    private LinearLayout mobileInfoLayout;
    private TextView mobileText, changeText;

    private LinearLayout mobileLayout;
    private MobileEditText phoneEdit;

    private LinearLayout smsCodeLayout;
    private MobileEditText smsCodeEdit;
    private Button smsCodeButton;

    private TextView orderText;

    /**
     * Set true by fillMobileInfo when there is no stored user or its operator type is not 移动, and
     * by resetMobile; the host can change it through setIsFirstStep.
     */
    private boolean firstStep;

    private OnActionListener listener;

    private LinearLayout privacyLayout;
    private CheckBox privacyCheck;
    private TextView privacyText;

    /**
     * Becomes true only at the end of the full constructor, so a view built with the
     * single-argument constructor reports false until setHasInited is called.
     */
    private boolean hasInited;

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.order_view, this, true);
        setDividerDrawable(context.getResources().getDrawable(R.drawable.icon_close));
        setOrientation(LinearLayout.VERTICAL);

        // The inflating context must be an Activity, otherwise this cast throws before any view is
        // bound.
        this.activity = (Activity) context;

        // Views must be bound before fillMobileInfo, which writes into them; setupPayMode on the
        // host runs only after the number has been prefilled.
        bindViews();
        fillMobileInfo();

        clearTelecomConfirm();
        hasInited = true;
    }

    /**
     * Builds a bare LinearLayout with no inflated layout, so every view field stays null; the
     * getters return empty strings and the null-checked methods do nothing.
     */
    public OrderView(Context context) {
        super(context);
    }

    /**
     * 刷新订购页并清空电信确认缓存
     */
    private void clearTelecomConfirm() {
        // Any exception from the host or the preference store is printed and swallowed so that
        // construction still completes.
        try {
            if (activity instanceof OrderActivity) {
                OrderActivity orderActivity = (OrderActivity) activity;
                if (orderActivity != null) {
                    orderActivity.setupPayMode();
                }
            }
            // Overwrites the stored telecom_confirm_info_ex entry with an empty string each time
            // the view is built.
            PrefsStore.getInstance().putString("telecom_confirm_info_ex", "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 填入已知手机号，并设置验证码输入框的显示
     */
    private void fillMobileInfo() {
        // Picks the number in this order: a stored non-VIP user's mobile, then the session title,
        // then the temporary mobile. If none of them is present, the info row is hidden and the
        // input row stays as laid out.
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        String loginKey = UserSession.getInstance().getTitle();
        String tempMobile = PrefsStore.getInstance().getString("temp_mobile"); //  用户点击直接订购中输入的手机号
        // For a non-VIP stored user, both the input row and the SMS row are hidden, and the stored
        // mobile fills both the hidden field and the info text.
        if (user != null && !user.isVip_user()) {
            mobileLayout.setVisibility(GONE);
            phoneEdit.setEditText(user.getMobile());
            mobileText.setText(user.getMobile());
            smsCodeLayout.setVisibility(GONE);
        } else if (StringHelper.isNotEmpty(loginKey)) {
            mobileLayout.setVisibility(GONE);
            phoneEdit.setEditText(loginKey);
            mobileText.setText(loginKey);
        } else if (StringHelper.isNotEmpty(tempMobile)) {
            mobileLayout.setVisibility(GONE);
            phoneEdit.setEditText(tempMobile);
            mobileText.setText(tempMobile);
        } else {
            mobileInfoLayout.setVisibility(GONE);
        }

        // 非移动用户不显示短信验证码
        if (user == null || user.getOperator_type() != EnumOperatorType.移动.getValue()) {
            firstStep = true;
            smsCodeLayout.setVisibility(GONE);
        }

        // A stored user with a checked session skips SMS too. Combined with the two rules above,
        // the SMS row can stay visible only for a stored VIP user of the 移动 type whose session is
        // not checked.
        if (UserSession.getInstance().isChecked() && null != user)
            smsCodeLayout.setVisibility(GONE);

        // 光标放到输入框最后
        phoneEdit.setSelection(phoneEdit.getText().length());
    }

    /**
     * Looks up every child view and sends clicks on the change, SMS and order controls to onClick;
     * completion of either field goes to inputComplete.
     */
    private void bindViews() {

        // 已有手机号时显示号码与更换按钮
        mobileInfoLayout = findViewById(R.id.ll_mobile_info);
        mobileText = findViewById(R.id.tv_mobile);
        changeText = findViewById(R.id.tv_change);

        // 输入手机号
        this.mobileLayout = findViewById(R.id.ll_mobile);
        phoneEdit = findViewById(R.id.met_mobile);

        // 短信验证码
        smsCodeLayout = findViewById(R.id.ll_sms_code);
        smsCodeEdit = findViewById(R.id.met_sms_code);
        smsCodeButton = findViewById(R.id.btn_get_sms_code);

        // 订购
        orderText = findViewById(R.id.tv_order);

        // 隐私协议
        privacyLayout = findViewById(R.id.ll_privacy_policy);
        privacyCheck = findViewById(R.id.cb_privacy_policy);
        privacyText = findViewById(R.id.tv_privacy_policy);

        changeText.setOnClickListener(this);
        smsCodeButton.setOnClickListener(this);
        orderText.setOnClickListener(this);

        phoneEdit.setInputCompleteListener(this);
        smsCodeEdit.setInputCompleteListener(this);

        // 合规模式下显示隐私协议
        boolean isComplianceModel = PrefsStore.getInstance().getBoolean("enable_compliance_mode");
        boolean isHalfComplianceModel = PrefsStore.getInstance().getBoolean("enable_half_compliance_mode");
        // The row shows when either compliance flag is stored as true, and its visibility is what
        // later turns on the consent check in inputComplete and onClick.
        privacyLayout.setVisibility(isComplianceModel || isHalfComplianceModel ? VISIBLE : GONE);
    }

    public boolean isFirstStep() {
        return firstStep;
    }

    public boolean isHasInited() {
        return hasInited;
    }

    /**
     * 短信验证码是否显示
     */
    public boolean isSmsCodeVisible() {
        // Reports false for an unbound view as well as for a hidden row.
        return smsCodeLayout != null && smsCodeLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 模拟用户点击获取验证码
     */
    public void clickSmsButton() {
        if (smsCodeButton != null) {
            smsCodeButton.performClick();
        }
    }

    public String getPhoneNumber() {
        if (phoneEdit != null) {
            // Returns the field text with surrounding whitespace trimmed; for example, " 123 "
            // becomes "123".
            return phoneEdit.getEditText().trim();
        } else {
            return "";
        }
    }

    public EditText getPhoneNumberView() {
        return phoneEdit;
    }

    public String getSMSCode() {
        if (smsCodeEdit != null) {
            return smsCodeEdit.getEditText().trim();
        } else {
            return "";
        }
    }

    public EditText getSMSCodeView() {
        return smsCodeEdit;
    }

    /**
     * 显示短信验证码输入框并聚焦
     */
    public void showSmsCode() {
        if (smsCodeLayout != null && smsCodeEdit != null) {
            smsCodeLayout.setVisibility(VISIBLE);
            // Starts the countdown helper on the SMS button as soon as the row is shown, then
            // moves focus to the code field.
            NativeViewHelper.startCountDown(smsCodeButton, smsCodeButton, R.color.color_848591, R.color.color_4fcdcc);
            smsCodeEdit.requestFocus();
            smsCodeEdit.setCursorVisible(true);
        }
    }

    /**
     * Switches back to manual entry: shows the input row, hides the info row, clears and focuses
     * the field, and marks the flow as first step.
     */
    public void resetMobile() {
        mobileLayout.setVisibility(VISIBLE);
        mobileInfoLayout.setVisibility(GONE);
        phoneEdit.setEditText("");
        phoneEdit.requestFocus();
        phoneEdit.setCursorVisible(true);
        firstStep = true;
    }

    @Override
    public void inputComplete(View view) {
        if (view.getId() == R.id.met_mobile) { // 手机号

            // In half-compliance mode the box is ticked automatically, so the check below passes
            // whenever that mode is on.
            if (PrefsStore.getInstance().getBoolean("enable_half_compliance_mode") &&
                    privacyCheck != null) {
                privacyCheck.setChecked(true);
            }
            // 需勾选协议
            boolean mustCheck = privacyLayout != null &&
                    privacyLayout.getVisibility() == VISIBLE &&
                    privacyCheck != null &&
                    !privacyCheck.isChecked();
            // A phone completion while the privacy row is visible and unticked is dropped without
            // any message; SMS field completions skip this check entirely.
            if (mustCheck) {
                return;
            }
        }

        if (listener != null) {
            listener.inputComplete(view);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_order) { // 订购

            // Same automatic tick as in inputComplete when half-compliance mode is on.
            if (PrefsStore.getInstance().getBoolean("enable_half_compliance_mode") && privacyCheck != null) {
                privacyCheck.setChecked(true);
            }
            // 需勾选协议
            boolean mustCheck = privacyLayout != null &&
                    privacyLayout.getVisibility() == VISIBLE &&
                    privacyCheck != null &&
                    !privacyCheck.isChecked();
            // Only the order control is checked: the row shakes, a toast asks for consent, and the
            // listener is not called.
            if (mustCheck) {
                NativeViewHelper.shakeView(getContext(), privacyLayout);
                GuideLogger.getInstance().showToast("请先同意并勾选协议");
                return;
            }
        }

        // Change and SMS clicks, and order clicks that passed the check, reach the host here.
        if (listener != null) {
            listener.onBtnClick(view);
        }
    }

    /**
     * 更新按钮名称
     */
    public void setBtnName(String orderBtnName) {
        // A null or empty name keeps the current label.
        if (orderText != null && StringHelper.isNotEmpty(orderBtnName)) {
            orderText.setText(orderBtnName);
        }
    }

    public void setHasInited(boolean isInited) {
        hasInited = isInited;
    }

    public void setIsFirstStep(boolean isFirstStep) {
        this.firstStep = isFirstStep;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setPrivacyPolicyInfo(String privacyPolicyInfo) {
        // Non-empty text is rendered as HTML with tappable links. Empty text hides the privacy
        // row, which also turns off the consent check in both inputComplete and onClick.
        if (StringHelper.isNotEmpty(privacyPolicyInfo)) {
            // 隐私政策
            privacyText.setText(Html.fromHtml(privacyPolicyInfo));
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            NativeViewHelper.styleLinks(privacyText);
        } else {
            privacyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 填入短信验证码
     */
    public void setSMSCode(String smsCode) {
        if (smsCodeEdit != null) {
            smsCodeEdit.setEditText(smsCode);
        }
    }

}

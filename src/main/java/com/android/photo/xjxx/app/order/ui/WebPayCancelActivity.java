/*
 * Shows a payment offer page for the cancel-order scene and runs the payment that follows.
 * initData fills the views from a '|'-separated info string for the scene, records show flags and
 * a first-shown date, and resolves the mobile number and order source. The open button applies the
 * consent check and logs the tap. It then asks for login when there is neither a stored user nor a
 * mobile number, and otherwise starts a WebPayManager order whose status callback decides the
 * outcome. Every outcome, and leaving via back, posts an OrderEvent and then a CloseEvent, and
 * this activity's own CloseEvent subscriber finishes it with a fade.
 */
package com.android.photo.xjxx.app.order.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import app.pay.webpay.WebPayManager;
import app.pay.webpay.WebPayUtils;
import app.support.DateFormatter;
import app.support.DeviceInfo;
import app.support.GuideLogger;
import app.support.HtmlTagHandler;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeViewHelper;
import app.support.PrefsStore;
import app.support.ScreenMetrics;
import app.support.StringHelper;

import user.di.UserLoginHelper;

import np.SecurityChecker;

import analytics.ActionLogger;


import event.CloseEvent;
import event.EventMessage;
import event.OrderEvent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.EventBus;
import com.jess.arms.di.component.AppComponent;

/**
 * 取消订购后展示的 WebPay 订购页
 */
public class WebPayCancelActivity extends BaseActivity {

    @BindView(R.id.btn_webpay_rec_open)
    Button mBtnOpen;

    @BindView(R.id.tv_webpay_rec_price)
    TextView mTvPrice;
    @BindView(R.id.tv_webpay_rec_oprice)
    TextView mTvOrigPrice;
    @BindView(R.id.tv_webpay_rec_tip)
    TextView mTvTip;
    @BindView(R.id.ll_privacy_policy)
    LinearLayout mLayoutPrivacyPolicy;
    @BindView(R.id.cb_privacy_policy)
    CheckBox mCheckPrivacyPolicy;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;

    /**
     * Fixed to the 取消订购 scene and not reassigned in this class; it selects the info string, the
     * order type and the scene that is logged.
     */
    private int orderScene = EnumWebPayOrderScene.取消订购.getCode();
    /**
     * Number used for the order: the temporary mobile, else the session title; a login replaces it
     * with the stored user's mobile.
     */
    private String mobile;
    /**
     * Page index taken from the session, carried by every log entry and OrderEvent.
     */
    private int orderFrom;

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_webpay_cancel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // Large screens get a 15 dp bottom margin under the tip. Any failure is printed and
            // the rest of initData still runs.
            if (DeviceInfo.isFullScreen()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvTip.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, ScreenMetrics.dpToPx(15.0F));
                mTvTip.setLayoutParams(layoutParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Everything below shares one handler, so a failure while parsing the info string also
        // skips loading mobile and orderFrom, which then keep null and 0.
        try {

            NativeLog.debug("webpay", TAG + " -> initData -> orderScene: " + orderScene);

            PrefsStore.getInstance().putBoolean("has_shown_webpay_cancel", true);
            PrefsStore.getInstance().putInt("webpay_order_scene", orderScene); // order scene

            // 按"|"分隔: 0 按钮文案, 2 提示, 3 价格, 4 原价, 5 隐私政策
            String info = WebPayUtils.getWechatPayInfo(orderScene);
            if (info != null) {
                NativeLog.debug("webpay", TAG + " -> info : " + info);
                // split drops trailing empty pieces, so "A|x|B|9.9|19.9|" gives five elements:
                // button A, tip B, price 9.9, an original price shown struck through as " 原价¥19.9
                // ", and a hidden privacy row because no sixth element exists. Fewer than five
                // elements leave the layout untouched.
                String[] arr = info.split("\\|");
                if (arr != null && arr.length > 4) {
                    mBtnOpen.setText(Html.fromHtml(arr[0]));
                    mTvPrice.setText(arr[3]);
                    if (StringHelper.isNotEmpty(arr[4])) {
                        mTvOrigPrice.setText(String.format(" 原价¥%s ", arr[4]));
                        mTvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        mTvOrigPrice.setVisibility(View.GONE);
                    }
                    mTvTip.setText(Html.fromHtml(arr[2]));
                    mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
                    if (arr.length > 5 && StringHelper.isNotEmpty(arr[5])) {
                        // 隐私政策
                        mTvPrivacyPolicy.setText(Html.fromHtml(arr[5],
                                null,
                                new HtmlTagHandler()));
                        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                        NativeViewHelper.styleLinks(mTvPrivacyPolicy);
                    } else {
                        mLayoutPrivacyPolicy.setVisibility(View.GONE);
                    }
                }
            }

            mobile = PrefsStore.getInstance().getString("temp_mobile");
            if (StringHelper.isEmpty(mobile)) {
                mobile = UserSession.getInstance().getTitle();
            }
            // Read before the page-show log below, so that entry carries the order source.
            orderFrom = UserSession.getInstance().getPageIndex();
            // Written only when absent, so it keeps the date of the first time this page was
            // shown.
            if (StringHelper.isEmpty(PrefsStore.getInstance().getString("webpay_rec_date"))) {
                PrefsStore.getInstance().putString("webpay_rec_date", DateFormatter.now());
            }
            // 打点，页面展示
            logAction("web_order_page_show", -1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
    }

    /**
     * Wired by the generated binding class to the open button, the back icon and the privacy text.
     */
    @OnClick({R.id.btn_webpay_rec_open, R.id.iv_back, R.id.tv_privacy_policy})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            logAction("web_order_page_close", -1);
            notifyCancel();
        } else if (id == R.id.btn_webpay_rec_open) {

            // 需要同意协议
            boolean mustCheck = mLayoutPrivacyPolicy != null &&
                    mLayoutPrivacyPolicy.getVisibility() == View.VISIBLE;
            if (mustCheck) {
                if (PrefsStore.getInstance().getBoolean("enable_half_compliance_mode") &&
                        mCheckPrivacyPolicy != null) {
                    mCheckPrivacyPolicy.setChecked(true);
                }
                mustCheck = (mCheckPrivacyPolicy != null && !mCheckPrivacyPolicy.isChecked());
                if (mustCheck) {
                    NativeViewHelper.shakeView(this, mLayoutPrivacyPolicy);
                    GuideLogger.getInstance().showToast("请先同意并勾选协议");
                    return;
                }
            }
            // The tap is logged with the 支付宝 pay type before either login or payment starts.
            logAction("web_order_page_set", EnumPayType.支付宝.getValue());
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            // Login is needed only when there is neither a stored user nor a mobile number; after
            // login, onUserReady takes the stored user's mobile and starts the payment.
            if (user == null && StringHelper.isEmpty(mobile)) {
                new UserLoginHelper(this, () -> onLoginSuccess()).show();
            } else {
                startPayment();
            }

        } else if (id == R.id.tv_privacy_policy) {
            // 切换隐私政策勾选状态
            if (mCheckPrivacyPolicy != null) {
                boolean checked = mCheckPrivacyPolicy.isChecked();
                mCheckPrivacyPolicy.setChecked(!checked);
            }
        }
    }

    private void onLoginSuccess() {
        onUserReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the session's total page count when this page is destroyed.
        UserSession.getInstance().setTotalPages(0);
    }

    private void onUserReady() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            mobile = user.getMobile();
        }
        startPayment();
    }

    /**
     * A new manager is built on each call with the current mobile and orderFrom, and its callback
     * passes the result to handlePayStatus. A WeChat order is created when the popup check says
     * so, createAliRecOrder runs for the 取消互联网主套餐支付 scene, and createAliOrder runs otherwise.
     */
    private void startPayment() {
        WebPayManager manager = new WebPayManager(mobile, orderFrom, WebPayCancelActivity.this,
                status -> onPayStatus(status));
        if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
            manager.createWechatOrder(orderScene);
        } else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
            manager.createAliRecOrder(orderScene);
        } else {
            manager.createAliOrder(orderScene);
        }
    }

    private void onPayStatus(Integer status) {
        handlePayStatus(status);
    }

    /**
     * Removes the temporary mobile whenever a stored user exists, whatever the status. Success
     * calls queryUserRing for the 订购 login type and then marks the user VIP. Cancel only reports a
     * failed order, and any other status also stores can_not_open_vip.
     */
    private void handlePayStatus(int status) {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            PrefsStore.getInstance().remove("temp_mobile");
        }
        if (status == EnumWebPayStatus.成功.getCode()) {
            new UserLoginHelper(this, () -> onPaySuccess())
                    .queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        } else {
            if (status == EnumWebPayStatus.取消.getCode()) {
                notifyCancel();
            } else {
                notifyNotVip();
            }
        }
    }

    private void onPaySuccess() {
        notifyVip();
    }

    /**
     * Each notify method posts an OrderEvent carrying the success flag and orderFrom, then a
     * CloseEvent that closes this activity through its own subscriber.
     */
    private void notifyCancel() {
        EventBus.getDefault().post(new OrderEvent(false, orderFrom));
        EventBus.getDefault().post(new CloseEvent());
    }

    private void notifyVip() {
        PrefsStore.getInstance().putBoolean("is_vip", true);
        EventBus.getDefault().post(new OrderEvent(true, orderFrom));
        EventBus.getDefault().post(new CloseEvent());
    }

    private void notifyNotVip() {
        PrefsStore.getInstance().putBoolean("can_not_open_vip", true);
        EventBus.getDefault().post(new OrderEvent(false, orderFrom));
        EventBus.getDefault().post(new CloseEvent());
    }

    @Subscriber
    public void onEventMainThread(CloseEvent event) {
        // The isFinishing check stops a CloseEvent that arrives after the page is already
        // finishing, such as after back, from finishing it a second time.
        if (event != null) {
            if (!this.isFinishing()) {
                closeActivity();
            }
        }
    }

    private void closeActivity() {
        try {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is logged and reported as a cancel, and the default key handling still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logAction("web_order_page_close", -1);
            notifyCancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void logAction(String event, int payType) {
        // Positive pay types add a pay_type property; the show and close logs pass -1 and send
        // only order_from and order_scene.
        if (payType > 0) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq(event)
                    .buildProperties("order_from", orderFrom)
                    .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene))
                    .buildProperties("pay_type", payType)
            );
        } else {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq(event)
                    .buildProperties("order_from", orderFrom)
                    .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene))
            );
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            // Any EventMessage finishes this page unless NativeActivityHelper.shouldStay says to
            // keep it.
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // When SecurityChecker.verify fails, the process exits right after the base setup.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}

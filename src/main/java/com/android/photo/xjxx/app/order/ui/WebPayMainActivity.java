/*
 * Shows the web-pay subscription page and drives one order attempt from tap to result. initData
 * reads the phone number and the order source from UserSession, then fills the texts from a
 * '|'-separated config string. Tapping the order button checks the privacy box, logs the action,
 * and either pays at once or first opens a login dialog. Payment runs through WebPayManager, whose
 * status callback lands in handlePayResult and ends in OrderEvent and CloseEvent posts. Back and
 * the back button instead store a cancel scene and ask WebPayManager about it. UserSession's
 * refreshing flag marks a payment in progress.
 */
package com.android.photo.xjxx.app.order.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import app.support.GuideLogger;
import app.support.HtmlTagHandler;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeViewHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import user.di.UserLoginHelper;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;


import event.EventMessage;
import event.OrderEvent;
import event.CloseEvent;

import analytics.ActionLogger;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

/**
 * 订阅页面
 */
public class WebPayMainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_po_one)
    TextView mTvPoOne;
    @BindView(R.id.tv_po_two)
    TextView mTvPoTwo;
    @BindView(R.id.tv_po_three)
    TextView mTvPoThree;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.ll_privacy_policy)
    LinearLayout mLayoutPrivacyPolicy;
    @BindView(R.id.cb_privacy_policy)
    CheckBox mCheckPrivacyPolicy;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;

    /**
     * Starts as the UserSession title; proceedPayment replaces it with the stored user's mobile
     * after a login.
     */
    private String mobile; //手机号码
    /**
     * Page index read from UserSession in loadMobile; it goes into every OrderEvent, every
     * WebPayManager and every action log.
     */
    private int orderFrom;
    /**
     * No shown code reassigns this, so startPayment and logUserAction always use the main-plan
     * order scene.
     */
    private int orderScene = EnumWebPayOrderScene.订购互联网主套餐.getCode();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webpay_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills mobile and orderFrom, which the click handlers, event posts and logs read later.
        loadMobile();
        showOrderInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the security check fails, the process is ended before any page setup runs.
        if (!SecurityChecker.checkSecure(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    private void startPayment() {
        // 支付开始
        UserSession.getInstance().setRefreshing(true);
        // Status codes from the manager come back through onPayStatusChanged into handlePayResult.
        WebPayManager webPayManager = new WebPayManager(mobile, orderFrom, this, this::onPayStatusChanged);
        // WeChat or Alipay is chosen by WebPayUtils for the scene; the order button's logged
        // pay_type uses the same test.
        if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
            webPayManager.createWechatOrder(orderScene);
        } else {
            webPayManager.createAliOrder(orderScene);
        }
    }

    private void closePage() {
        try {
            finish();
            // The fade transition is applied right after finish; any exception is printed and
            // swallowed so closing never crashes.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void postCancelEvents() {
        // OrderEvent(false) reports that nothing was ordered; the CloseEvent subscriber in this
        // class then closes the page.
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
        EventBusManager.getInstance().post(new CloseEvent());
    }

    private void saveSceneAndRetryPay(int scene) {
        // The scene is saved before retrying; runOnUiThread makes sure payWithScene runs on the
        // main thread.
        PrefsStore.getInstance().putInt("webpay_order_scene", scene);
        runOnUiThread(() -> payWithScene(scene));
    }

    private void handleVipUnavailable() {
        // Posts the same two events as postCancelEvents but also records that VIP cannot be
        // opened.
        PrefsStore.getInstance().putBoolean("can_not_open_vip", true);
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
        EventBusManager.getInstance().post(new CloseEvent());
    }

    private void handlePayResult(int payStatus) {
        // Once a user object is stored, the temporary mobile is no longer kept.
        if (PrefsStore.getInstance().getObject("user", User.class) != null) {
            PrefsStore.getInstance().remove("temp_mobile");
        }
        // A success first verifies the order through queryUserRing and only marks VIP in
        // onOrderVerified; cancel posts the cancel events; any other status is treated as VIP
        // unavailable.
        if (payStatus == EnumWebPayStatus.成功.getCode()) {
            new UserLoginHelper(this, this::onOrderVerified)
                    .queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        } else if (payStatus == EnumWebPayStatus.取消.getCode()) {
            postCancelEvents();
        } else {
            handleVipUnavailable();
        }
        // Cleared right away for every status, without waiting for the success check to finish.
        UserSession.getInstance().setRefreshing(false);
    }

    private void handleVipOpened() {
        PrefsStore.getInstance().putBoolean("is_vip", true);
        EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
        EventBusManager.getInstance().post(new CloseEvent());
    }

    private void showOrderInfo() {
        try {
            // 订单信息结构：标题|订购按钮|隐私协议|第一项|第二项|第三项|底部提示
            String header = UserSession.getInstance().getCustomConfig("webpay_main_order_info");
            NativeLog.debug("webpay_main_order_info", header);
            // split drops trailing empty parts, so "a|b|c|d|e|f|" yields six elements, not seven.
            String[] headArr = header.split("\\|");
            // With fewer than six parts no text is changed at all.
            if (headArr.length > 5) {
                if (mTvTitle != null) {
                    mTvTitle.setText(Html.fromHtml(headArr[0], null, new HtmlTagHandler()));
                }
                if (mTvOrder != null) {
                    // Unlike the other fields, the order button is parsed without HtmlTagHandler.
                    mTvOrder.setText(Html.fromHtml(headArr[1]));
                }
                if (StringHelper.isNotEmpty(headArr[2])) {
                    if (mTvPrivacyPolicy != null) {
                        mTvPrivacyPolicy.setText(Html.fromHtml(headArr[2], null, new HtmlTagHandler()));
                        // LinkMovementMethod makes links in the privacy text clickable.
                        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                        NativeViewHelper.styleLinks(mTvPrivacyPolicy);
                    }
                } else {
                    // Hiding the row also turns off the checkbox check in the order-button branch,
                    // which runs only while the row is visible.
                    if (mLayoutPrivacyPolicy != null) {
                        mLayoutPrivacyPolicy.setVisibility(View.GONE);
                    }
                }
                // The three item texts are set only when the first one is non-empty; if it is
                // empty, all three keep their layout text.
                if (StringHelper.isNotEmpty(headArr[3])) {
                    if (mTvPoOne != null) {
                        mTvPoOne.setText(Html.fromHtml(headArr[3], null, new HtmlTagHandler()));
                    }
                    if (mTvPoTwo != null) {
                        mTvPoTwo.setText(Html.fromHtml(headArr[4], null, new HtmlTagHandler()));
                    }
                    if (mTvPoThree != null) {
                        mTvPoThree.setText(Html.fromHtml(headArr[5], null, new HtmlTagHandler()));
                    }
                }
                if (mTvTip != null) {
                    mTvTip.setText(Html.fromHtml(headArr[6], null, new HtmlTagHandler()));
                    mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadMobile() {
        // The phone number comes from getTitle and the order source from getPageIndex.
        mobile = UserSession.getInstance().getTitle();
        orderFrom = UserSession.getInstance().getPageIndex();

        if (mTvMobile != null) {
            mTvMobile.setText(mobile);
        }
    }

    @Subscriber
    public void onEventMainThread(CloseEvent eventMsg) {
        // Null events are ignored, and a page that is already finishing is not closed a second
        // time.
        if (eventMsg == null) { // 没有事件不处理
            return;
        }
        if (!isFinishing()) {
            closePage();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_order, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // payType -1 keeps pay_type out of the log; the page is not closed here,
                // payWithScene decides what happens next.
                logUserAction("web_order_page_close", -1);
                saveSceneAndRetryPay(EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
                break;
            case R.id.tv_order:
                // 检测隐私协议是否勾选同意
                if (mLayoutPrivacyPolicy != null && mLayoutPrivacyPolicy.getVisibility() == View.VISIBLE) {
                    // In half-compliance mode the box is ticked for the user, so the check below
                    // passes.
                    if (PrefsStore.getInstance().getBoolean("enable_half_compliance_mode")) {
                        // 半合规模式下默认勾选同意
                        if (mCheckPrivacyPolicy != null) {
                            mCheckPrivacyPolicy.setChecked(true);
                        }
                    }
                    if (mCheckPrivacyPolicy != null && !mCheckPrivacyPolicy.isChecked()) {
                        NativeViewHelper.shakeView(this, mLayoutPrivacyPolicy);
                        GuideLogger.getInstance().showToast("请先同意并勾选协议");
                        return;
                    }
                }
                // Only used for the log: Alipay by default, WeChat when WebPayUtils chooses the
                // WeChat pop-up for the main scene.
                int payType = EnumPayType.支付宝.getValue();
                if (WebPayUtils.shouldShowWechatPayPop(EnumWebPayOrderScene.订购互联网主套餐.getCode())) {
                    payType = EnumPayType.微信.getValue();
                }
                logUserAction("web_order_page_set", payType);

                // A stored user pays at once; otherwise an empty mobile opens the login dialog,
                // whose success goes through onLoginVerified to proceedPayment.
                if (PrefsStore.getInstance().getObject("user", User.class) != null) {
                    startPayment();
                    return;
                }
                if (StringHelper.isEmpty(mobile)) {
                    new UserLoginHelper(this, this::onLoginVerified).show();
                } else {
                    startPayment();
                }
                break;
            case R.id.tv_privacy_policy:
                // 隐私协议自定义点击
                if (mCheckPrivacyPolicy != null) {
                    // Tapping the policy text toggles the checkbox, so the text works as part of
                    // the checkbox.
                    boolean check = mCheckPrivacyPolicy.isChecked();
                    mCheckPrivacyPolicy.setChecked(!check);
                }
                break;

        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (message == null) {
            return;
        }
        // Any non-null message finishes the page unless NativeActivityHelper says it should stay.
        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag when the page goes away in the middle of a payment.
        UserSession.getInstance().setRefreshing(false);
    }

    /**
     * Posts a failed OrderEvent without CloseEvent, then closes the page
     * directly.
     */
    public void handlePayFailure(String reason) {
        // Called when a scene in payWithScene is not valid and by onCancelOrderResult.
        NativeLog.debug("xjxx", TAG + " -> handleOrderPayCancelOrFail -> reason: " + reason);
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
        closePage();
    }

    @Override
    public void onBackPressed() {
        logUserAction("web_order_page_close", -1);
        // super is not called, so system back does not close the page itself; it takes the same
        // cancel-scene path as the back button.
        saveSceneAndRetryPay(EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
    }

    private void onPayStatusChanged(Integer payStatus) {
        handlePayResult(payStatus);
    }

    /**
     * Used for retries made with a stored user; it takes the same path as a first payment.
     */
    private void onUserPayStatusChanged(Integer payStatus) {
        handlePayResult(payStatus);
    }

    private void onCancelOrderResult(int scene, Integer payStatus) {
        // The status is not read; only a 取消订购 scene closes the page, and any other scene does
        // nothing.
        if (scene == EnumWebPayOrderScene.取消订购.getCode()) {
            handlePayFailure("取消订购");
        }
    }

    private void payWithScene(int scene) {
        // Both branches differ only in the mobile (the user's, or an empty string) and the
        // callback; an invalid scene closes the page through handlePayFailure.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayManager webPayManager = new WebPayManager(user.getMobile(), orderFrom, this, this::onUserPayStatusChanged);
            boolean ok = webPayManager.isOrderSceneValid(scene);
            if (ok) {
                webPayManager.queryEnableWebpay(false, scene);
            } else {
                // 取消支付后的广告解锁
                handlePayFailure("取消支付后的广告解锁");
            }
        } else {
            WebPayManager webPayManager = new WebPayManager("", orderFrom, this, integer -> onCancelOrderResult(scene, integer));
            boolean ok = webPayManager.isOrderSceneValid(scene);
            if (ok) {
                webPayManager.queryEnableWebpay(false, scene);
            } else {
                // 取消支付后的广告解锁
                handlePayFailure("取消支付后的广告解锁");
            }
        }
    }

    private void onOrderVerified() {
        handleVipOpened();
    }

    private void onLoginVerified() {
        proceedPayment();
    }

    private void proceedPayment() {
        // Reached after a login; if no user was stored, the order is treated as VIP unavailable.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            mobile = user.getMobile();
            startPayment();
        } else {
            handleVipUnavailable();
        }
    }

    private void logUserAction(String action, int payType) {
        // pay_type is sent only for a positive value, so close actions called with -1 log
        // order_from and order_scene alone.
        if (payType > 0) {
            ActionLogger.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq(action)
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene))
                            .buildProperties("pay_type", payType));
        } else {
            ActionLogger.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq(action)
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene)));
        }
    }
}

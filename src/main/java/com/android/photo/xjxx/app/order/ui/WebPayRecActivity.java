/*
 * Shows a web payment offer for an order scene taken from the intent and drives the purchase
 * through to its result. initData fills the views from a '|'-separated info string and records the
 * scene and first-show date. onClick enforces the policy checkbox and opens a login dialog when no
 * user or mobile is known; submitOrder then starts one of three WebPayManager orders. The status
 * callback turns success, cancel or failure into OrderEvent and CloseEvent posts on the event bus.
 * The mobile, orderSource and orderScene fields set in initData feed every later step.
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

import app.support.DateFormatter;
import app.support.DeviceInfo;
import app.support.GuideLogger;
import app.support.HtmlTagHandler;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.NativeViewHelper;
import app.support.PrefsStore;
import app.support.ScreenMetrics;
import app.support.StringHelper;

import app.common.UserSession;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import app.pay.webpay.WebPayManager;
import app.pay.webpay.WebPayUtils;

import user.di.UserLoginHelper;

import analytics.ActionLogger;

import event.CloseEvent;
import event.EventMessage;
import event.OrderEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

public class WebPayRecActivity extends BaseActivity {
    public final String tag = WebPayRecActivity.class.getSimpleName();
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
     * Stays -1 when the intent has no webpay_order_scene extra; it is passed to every WebPayUtils
     * lookup and WebPayManager call.
     */
    private int orderScene = -1;
    /**
     * Phone number used for the order: the stored temp_mobile if present, else the session's,
     * replaced by the logged-in user's after a login.
     */
    private String mobile;

    /**
     * Page index from UserSession, sent with every log entry and OrderEvent.
     */
    private int orderSource;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // On compact screens the tip gets a 15dp bottom margin; any failure is swallowed so the
        // layout id is still returned.
        try {
            if (DeviceInfo.isCompactScreen()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvTip.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, ScreenMetrics.dpToPx(15.0F));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return R.layout.activity_webpay_rec;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            orderScene = getIntent().getIntExtra("webpay_order_scene", -1);
            NativeLog.debug("webpay", tag + " -> initData -> orderScene: " + orderScene);
            PrefsStore.getInstance().putBoolean("has_shown_webpay_rec", true);
            PrefsStore.getInstance().putInt("webpay_order_scene", orderScene);

            // '|' separated: button text, tip, price, original price and policy text
            String info = WebPayUtils.getWechatPayInfo(orderScene);
            if (info != null) {
                NativeLog.debug("tester", tag + " -> info : " + info);
                // split drops trailing empty strings. For example "a|b|c|d|e|f|g||" yields 7
                // parts, so the block below runs but the policy row is hidden because index 8 does
                // not exist.
                String[] infos = info.split("[|]");
                // At least seven parts are required, and indexes 0, 2, 4 and 5 are read; with
                // fewer, every view keeps its layout defaults.
                if (infos != null && infos.length > 6) {
                    mBtnOpen.setText(Html.fromHtml(infos[0]));
                    mTvTip.setText(Html.fromHtml(infos[2]));
                    mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvPrice.setText(infos[4]);
                    // An empty original price hides that view. Otherwise the price is wrapped in
                    // the label and drawn struck through with anti-aliasing.
                    if (StringHelper.isNotEmpty(infos[5])) {
                        mTvOrigPrice.setText(String.format(" 原价¥%s ", infos[5]));
                        mTvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        mTvOrigPrice.setVisibility(View.GONE);
                    }
                    // The policy row shows only when a ninth, non-empty part exists. Its HTML goes
                    // through HtmlTagHandler, and its links become clickable.
                    if (infos.length > 8 && StringHelper.isNotEmpty(infos[8])) {
                        mTvPrivacyPolicy.setText(Html.fromHtml(infos[8], null, new HtmlTagHandler()));
                        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                        NativeViewHelper.styleLinks(mTvPrivacyPolicy);
                    } else {
                        mLayoutPrivacyPolicy.setVisibility(View.GONE);
                    }
                }
            }

            // temp_mobile takes priority over the session's mobile.
            mobile = PrefsStore.getInstance().getString("temp_mobile");
            if (StringHelper.isEmpty(mobile)) {
                mobile = UserSession.getInstance().getMobile();
            }
            orderSource = UserSession.getInstance().getPageIndex();

            // Stores the first time this page was shown; later visits keep the original value.
            String date = PrefsStore.getInstance().getString("webpay_rec_date");
            if (StringHelper.isEmpty(date)) {
                PrefsStore.getInstance().putString("webpay_rec_date", DateFormatter.now());
            }

            // A pay type of -1 means the log entry carries no pay_type.
            logUserAction("web_order_page_show", -1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
    }

    @OnClick({R.id.btn_webpay_rec_open, R.id.iv_back, R.id.tv_privacy_policy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            logUserAction("web_order_page_close", -1);
            postCancelEvents();
        } else if (id == R.id.btn_webpay_rec_open) {
            // The checkbox is enforced only while the policy row is visible, which initData
            // decides.
            if (mLayoutPrivacyPolicy != null && mLayoutPrivacyPolicy.getVisibility() == View.VISIBLE) {
                // In half-compliance mode the box is ticked automatically, so the check below
                // passes.
                if (PrefsStore.getInstance().getBoolean("enable_half_compliance_mode")) {
                    if (mCheckPrivacyPolicy != null) {
                        mCheckPrivacyPolicy.setChecked(true);
                    }
                }
                // Without consent the row shakes, a toast appears and no order is made.
                if (mCheckPrivacyPolicy != null && !mCheckPrivacyPolicy.isChecked()) {
                    NativeViewHelper.shakeView(this, mLayoutPrivacyPolicy);
                    GuideLogger.getInstance().showToast("请先同意并勾选协议");
                    return;
                }
            }
            // Logged with the EnumPayType.支付宝 value as pay_type.
            logUserAction("web_order_page_set", EnumPayType.支付宝.getValue());
            // Login is needed only when there is neither a stored user nor a mobile. After login,
            // refreshUserAndOrder takes the user's mobile and submits.
            if (PrefsStore.getInstance().getObject("user", User.class) == null && StringHelper.isEmpty(mobile)) {
                new UserLoginHelper(this, () -> onLoginSuccess()).show();
            } else {
                submitOrder();
            }
        } else if (id == R.id.tv_privacy_policy) {
            if (mCheckPrivacyPolicy != null) {
                boolean isChecked = mCheckPrivacyPolicy.isChecked();
                mCheckPrivacyPolicy.setChecked(!isChecked);
            }
        }
    }

    private void onLoginSuccess() {
        refreshUserAndOrder();
    }

    /**
     * If no user was stored, mobile keeps its earlier value and the order is still submitted.
     */
    private void refreshUserAndOrder() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            mobile = user.getMobile();
        }
        submitOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the session's order origin to 0 when this screen is destroyed.
        UserSession.getInstance().setOrderFrom(0);
    }

    @Subscriber
    public void onEventMainThread(CloseEvent event) {
        // Skips closing while the activity is already finishing, so a repeated CloseEvent does not
        // finish it twice.
        if (event != null && !isFinishing()) {
            closeWithAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs the close and posts cancel events, then still passes the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logUserAction("web_order_page_close", -1);
            postCancelEvents();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event == null) {
            return;
        }
        // NativeActivityHelper decides whether this screen stays on an EventMessage; otherwise it
        // finishes without the fade.
        if (NativeActivityHelper.shouldStay(this)) {
            return;
        }
        finish();
    }

    private void closeWithAnimation() {
        try {
            finish();
            // Called right after finish, so the fade animations replace the default exit
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells listeners the order did not happen (OrderEvent false) and posts a CloseEvent.
     */
    private void postCancelEvents() {
        EventBusManager.getInstance().post(new OrderEvent(false, orderSource));
        EventBusManager.getInstance().post(new CloseEvent());
    }

    /**
     * Branch order matters. A scene for which WebPayUtils asks for the WeChat pop always gets a
     * WeChat order. Only otherwise does the cancel-package scene go to createAliRecOrder; all
     * remaining scenes go to createAliOrder.
     */
    private void submitOrder() {
        WebPayManager manager = new WebPayManager(mobile, orderSource, this,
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
     * The temporary mobile is removed once a user is stored. Success first calls queryUserRing
     * with the 订购 login type and posts success events only from its callback. Cancel posts cancel
     * events, and every other code counts as failure.
     */
    private void handlePayStatus(int status) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            PrefsStore.getInstance().remove("temp_mobile");
        }
        if (status == EnumWebPayStatus.成功.getCode()) {
            new UserLoginHelper(this, () -> onSubscribeSuccess()).queryUserRing(mobile,
                orderSource, EnumLoginType.订购.getValue());
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            postCancelEvents();
        } else {
            postFailureEvents();
        }
    }

    private void postFailureEvents() {
        // Unlike a cancel, it stores can_not_open_vip as true before posting the same false
        // OrderEvent and CloseEvent.
        PrefsStore.getInstance().putBoolean("can_not_open_vip", true);
        EventBusManager.getInstance().post(new OrderEvent(false, orderSource));
        EventBusManager.getInstance().post(new CloseEvent());
    }

    private void onSubscribeSuccess() {
        postSuccessEvents();
    }

    private void postSuccessEvents() {
        // Sets is_vip in PrefsStore before announcing success.
        PrefsStore.getInstance().putBoolean("is_vip", true);
        EventBusManager.getInstance().post(new OrderEvent(true, orderSource));
        EventBusManager.getInstance().post(new CloseEvent());
    }

    private void logUserAction(String event, int payType) {
        // Only a positive pay type adds the pay_type property. Both branches send order_from and
        // order_scene, the scene mapped through WebPayUtils.getOrderScene.
        if (payType > 0) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq(event)
                .buildProperties("order_from", orderSource)
                .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene))
                .buildProperties("pay_type", payType));
        } else {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq(event)
                .buildProperties("order_from", orderSource)
                .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the integrity check, so the base setup has already happened
        // when the check fails.
        super.onCreate(savedInstanceState);
        // Exit when the integrity check fails
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}

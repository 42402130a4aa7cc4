/*
 * Decides how an order request proceeds and reports the outcome through resultCallback as an
 * EnumOrderResult value. Outside charge mode, start reports 直接设置 at once. In charge mode it
 * records the page index and activity on UserSession. A User stored under "user" in PrefsStore
 * goes to handleLoggedIn; otherwise a mobile number is fetched, and handleLoginState logs in,
 * shows the login UI or opens an order page. Paths that open a page or hand off to
 * OrderFlowHandler report nothing through the callback.
 */
package app.orderflow;

import android.app.Activity;
import android.content.Intent;

import callback.OaidListener;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.app.order.operator.telecom.TelecomOrderActivity;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import app.orderflow2.OrderFlowHandler;
import app.support.NativeLog;
import user.di.UserLoginHelper;
import app.mobile.fetch.MobileNumberFetcher;
import app.support.NativeInputValidator;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.pay.webpay.WebPayManager;

public class OrderNavigator {

    public static final String TAG = "f";

    private Activity activity;
    private int orderFrom;
    /**
     * May be null, so every report checks it before calling onResult.
     */
    private OaidListener<Integer> resultCallback;

    public OrderNavigator(Activity activity, int orderFrom, OaidListener<Integer> resultCallback) {
        this.activity = activity;
        this.orderFrom = orderFrom;
        this.resultCallback = resultCallback;
    }

    /**
     * Picks one of three destinations. The telecom page opens when UserSession.isChecked is true
     * and the stored user's operator type is EnumOperatorType.电信. Direct OrderFlowHandler ordering
     * runs when config telecom_direct_order is "1" for such a user. Otherwise the generic
     * OrderActivity opens with a fade transition.
     */
    private void gotoOrderPage() {
        try {
            boolean isVerifyProvince = UserSession.getInstance().isChecked();
            NativeLog.debug(TAG + " -> gotoOrderPage isVerifyProvince : " + isVerifyProvince);
            final User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (isVerifyProvince && user != null && user.getOperator_type() == EnumOperatorType.电信.getValue()) {
                String title = "视频彩铃AI制作高级包";
                String url = "http://ai.order-host.example:88?mobile=" + user.getMobile();
                String order_url = UserSession.getInstance().getCustomConfig("telecom_ai_order");
                if (StringHelper.isNotEmpty(order_url)) {
                    // Configured as "title|url"
                    String[] varArray = order_url.split("\\|");
                    if (varArray.length > 1) {
                        title = varArray[0];
                        url = varArray[1] + "?mobile=" + user.getMobile() + "&order_from=" + orderFrom +"&resource_id=&show_close=0&api_key="+ NativeInputValidator.getApiKey()+"&api_secret="+ NativeInputValidator.getApiSecret()+"&version="+ OaidHelper.getInstance().getVersionName();
                    }
                }
                Intent intent2 = new Intent(activity, TelecomOrderActivity.class);
                intent2.putExtra("data_title", title);
                intent2.putExtra("data_url", url);
                intent2.putExtra("data_from", orderFrom);
                activity.startActivity(intent2);
            } else {
                String value = UserSession.getInstance().getCustomConfig("telecom_direct_order");
                if(StringHelper.isNotEmpty(value) && "1".equals(value) && user != null && user.getOperator_type() == EnumOperatorType.电信.getValue()) {
                    new OrderFlowHandler(activity, user.getMobile(), orderFrom).startSetRing();
                } else {
                    Intent i = new Intent(activity, OrderActivity.class);
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP users, and any user in free mode, get 直接设置, after a contract query when they are web VIP
     * users. Other users go to web pay. The exception is a channel-configured product with
     * subscription support where neither enable_all_webpay nor has_opened_operator_vip_error is
     * set; then the order page opens instead.
     */
    private void handleLoggedIn(User user) {
        NativeLog.debug(TAG + " -> handleLogined isVip_user : " + user.isVip_user());
        if (user.isVip_user() || OaidHelper.getInstance().isFreeMode()) {
            if (user.isWeb_vip_user()) {
                new WebPayManager(user.getMobile(), orderFrom, activity, (code) -> {
                    this.onContractQueried(code);
                }).queryUserContract(user.getMobile());
            } else {
                if (resultCallback != null) {
                    resultCallback.onResult(EnumOrderResult.直接设置.getValue());
                }
            }
        } else {
            NativeLog.debug(TAG + " -> handleLogined isChannel_configed_product : " + user.isChannel_configed_product());
            if (user.isChannel_configed_product()) {
                if (user.isSupport_sub()) {
                    boolean enable_all_webpay = PrefsStore.getInstance().getBoolean("enable_all_webpay");
                    boolean has_opened_operator_vip_error = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");
                    if (enable_all_webpay || has_opened_operator_vip_error) {
                        handleWebpay(user.getMobile(), has_opened_operator_vip_error);
                    } else {
                        gotoOrderPage();
                    }
                } else {
                    handleWebpay(user.getMobile(), false);
                }
            } else {
                handleWebpay(user.getMobile(), false);
            }
        }
    }

    /**
     * Starts web pay in scene 运营商支付失败 after an operator VIP error, else in 订购互联网主套餐. The resulting
     * status code comes back through onWebpayResult.
     */
    private void handleWebpay(String mobile, boolean has_opened_operator_vip_error) {
        NativeLog.debug(TAG + " -> handleWebpay");
        new WebPayManager(mobile, orderFrom, activity, (code) -> {
            this.onWebpayResult(code);
        }).handleOrderScene(has_opened_operator_vip_error ? EnumWebPayOrderScene.运营商支付失败.getCode() : EnumWebPayOrderScene.订购互联网主套餐.getCode());
    }

    /**
     * Runs after the login helper's callback. It re-reads the stored user and continues as a
     * logged-in user, or falls back to the order page if none is stored.
     */
    private void resumeAfterLogin() {
        final User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            handleLoggedIn(user);
        } else {
            gotoOrderPage();
        }
    }

    /**
     * Same continuation as resumeAfterLogin, used after the login UI shown by handleLoginState.
     */
    private void resumeAfterSsoCheck() {
        final User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            handleLoggedIn(user);
        } else {
            gotoOrderPage();
        }
    }

    /**
     * With a fetched mobile number, the helper queries the user for login type 订购. With no number,
     * it shows the login UI only when UserSession.isChecked is true; otherwise the order page
     * opens directly.
     */
    private void handleLoginState(String mobile) {
        if (StringHelper.isNotEmpty(mobile)) {
            new UserLoginHelper(activity, () -> {
                this.resumeAfterLogin();
            }).queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        } else if (UserSession.getInstance().isChecked()) {
            new UserLoginHelper(activity, () -> {
                this.resumeAfterSsoCheck();
            }).show();
        } else {
            gotoOrderPage();
        }
    }

    /**
     * The contract code is only logged, and every code maps to 直接设置.
     */
    private void onContractQueried(Integer code) {
        NativeLog.debug(TAG + " -> handleLogined  queryUserContract : " + code + " mCallBack : " + resultCallback);
        if (resultCallback != null) {
            resultCallback.onResult(EnumOrderResult.直接设置.getValue());
        }
    }

    /**
     * Maps 成功 to 订购成功 and 取消 to 取消订购. Any other status first stores can_not_open_vip as the
     * inverse of enable_wechat_pay, then reports 订购失败.
     */
    private void onWebpayResult(Integer code) {
        if (code.intValue() == EnumWebPayStatus.成功.getCode()) {
            if (resultCallback != null) {
                resultCallback.onResult(EnumOrderResult.订购成功.getValue());
            }
        } else if (code.intValue() == EnumWebPayStatus.取消.getCode()) {
            if (resultCallback != null) {
                resultCallback.onResult(EnumOrderResult.取消订购.getValue());
            }
        } else {
            boolean enable_wechat_pay = PrefsStore.getInstance().getBoolean("enable_wechat_pay");
            PrefsStore.getInstance().putBoolean("can_not_open_vip", !enable_wechat_pay);
            if (resultCallback != null) {
                resultCallback.onResult(EnumOrderResult.订购失败.getValue());
            }
        }
    }

    public void start() {
        boolean isChargeMode = OaidHelper.getInstance().isChargeMode();
        NativeLog.debug(TAG + " -> handle isChargeMode : " + isChargeMode);
        if (isChargeMode) {
            UserSession.getInstance().setPageIndex(orderFrom);
            UserSession.getInstance().setCurrentActivity(activity);

            final User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                handleLoggedIn(user);
                // Returning here stops a stored user from also triggering the mobile number fetch
                // below.
                return;
            }

            // The sign-on page is made visible when either show_sso_page or enable_compliance_mode
            // is set, before the number fetch starts.
            final boolean isShowSsoPage = PrefsStore.getInstance().getBoolean("show_sso_page")
                    || PrefsStore.getInstance().getBoolean("enable_compliance_mode");
            UserSession.getInstance().setVisible(isShowSsoPage);
            MobileNumberFetcher.getInstance().start(activity, (mobile) -> {
                this.handleLoginState(mobile);
            });
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(EnumOrderResult.直接设置.getValue());
            }
        }
    }
}

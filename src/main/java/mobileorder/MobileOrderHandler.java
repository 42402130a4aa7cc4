/*
 * Runs an operator payment flow inside a web dialog, as one process-wide bridge handler. show3
 * must run first: it stores the activity, user, order source and mobile, then opens
 * MobileOrderDialog. Messages from the page arrive in handler, are parsed into MobileData and
 * dispatched by func_name in handleFuncMessage. Native-side commands go through handleFuncAction
 * and reach the page encrypted through callH5. Outcomes end in startPayment, which either logs in,
 * falls back to WebPayManager, or records a failure and posts an OrderEvent. Many closing paths
 * also stop MobileRetryManager, whose timer reads isPageVisible.
 */
package mobileorder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.android.photo.xjxx.api.model.entity.H5Param;
import com.android.photo.xjxx.api.model.entity.MobileData;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.order.operator.mobile.MobileOrderDialog;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import app.orderflow2.OperatorPayCancelHandler;
import app.pay.webpay.WebPayManager;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeCrypto;
import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringConverter;
import app.support.StringHelper;


import analytics.ActionLogger;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import user.di.UserLoginHelper;


import event.OrderEvent;
import org.simple.eventbus.EventBus;

public class MobileOrderHandler implements BridgeHandler {
    /**
     * Prefix for the debug log lines written by callH5 and handler.
     */
    public static final String TAG = "g";
    private Activity activity;
    /**
     * Web dialog that hosts the order page. It is created in show3 and used by callH5 to reach the
     * bridge WebView, so any native-to-page call needs show3 to have run.
     */
    private MobileOrderDialog orderDialog;
    private String loadingText;
    private LoadingDialog loadingDialog;
    private User user;
    /**
     * Phone number used for login and web pay. It is taken from user, or from
     * UserSession.getTitle() when show3 gets a null user.
     */
    private String mobile;
    // 订购来源
    private int orderFrom;
    // 当前页面是否可见
    private boolean pageVisible;
    // 是否加载完成拦截页面
    private boolean initSuccess;
    // 初始化完成后是否直接确认订购
    private boolean pendingConfirm;
    // 订购页面是否显示过, 用于上报支付结果
    private boolean payFlowActive;
    // 是否显示订购页面
    private boolean showOrderPage;

    private MobileOrderHandler() {
    }

    /**
     * Finishes the stored activity; startLogin schedules this 20 ms after starting the login
     * query.
     */
    private void dismissActivityDialogs() {
        NativeActivityHelper.finishActivity(activity);
    }

    /**
     * 进度框返回键处理
     */
    private boolean onLoadingKeyBack(DialogInterface dialog, int keyCode, KeyEvent event){
        // Only the first back press (repeat count 0) closes the dialog. Returning false leaves the
        // key to the dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            dismissLoadingDialog();
        }
        return false;
    }

    /**
     * 调用H5方法
     */
    private void callH5(H5Param h5Param) {
        try {
            // Serialises the parameter to JSON, logs the plain text, encrypts it and strips
            // newlines, then hands it to the page's callH5 handler with no callback. Any failure,
            // including a null orderDialog, is caught and printed.
            String data = JSON.toJSONString(h5Param);
            NativeLog.debug("mobile_order", TAG + " -> callH5: " + data);
            data = NativeCrypto.encrypt(data);
            data = data.replace("\n", "");
            orderDialog.getBridgeWebView().callHandler("callH5", data, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //单例类
    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is built when the holder class first loads. Every caller
         * shares its fields, so one flow's state stays until show3 or resetState overwrites it.
         */
        private static MobileOrderHandler INSTANCE = new MobileOrderHandler();

        static MobileOrderHandler getInstance() {
            return INSTANCE;
        }
    }

    public static MobileOrderHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 打开订购页面
     */
    private void openOrderActivity() {
        try {
            // Reached only from the flag-1 check_filter path when showOrderPage is true.
            Intent intent = new Intent(activity, OrderActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据H5回传的指令执行对应的操作
     */
    private void handleFuncMessage(MobileData mobileData) {
        try {
            // func_name matching is case-insensitive. An unknown or null func_name falls through
            // every branch and does nothing.
            if ("hide_page".equalsIgnoreCase(mobileData.getFunc_name())) {
                // 关闭H5页面
                dismissOrderDialog(); dismissLoadingDialog();
                if (StringHelper.isNotEmpty(mobileData.getMsg())) {
                    GuideLogger.getInstance().showToast(mobileData.getMsg());
                }
                // Stops the retry timer so its dialog cannot appear after the page has been
                // closed.
                MobileRetryManager.getInstance().stop();
            } else if ("show_progress".equalsIgnoreCase(mobileData.getFunc_name())) {
                showLoading();
            } else if ("hide_progress".equalsIgnoreCase(mobileData.getFunc_name())) {
                MobileRetryManager.getInstance().stop();
                dismissLoadingDialog();
            }
            // 显示隐藏进度框
            else if ("show_hide_progress".equalsIgnoreCase(mobileData.getFunc_name())) {
                MobileRetryManager.getInstance().stop();
                dismissLoadingDialog();
            }
            // 显示提示信息
            else if ("tip".equalsIgnoreCase(mobileData.getFunc_name())) {
                dismissLoadingDialog();
                GuideLogger.getInstance().showToast(mobileData.getMsg());
            }
            // 页面加载完成
            else if ("init_success".equalsIgnoreCase(mobileData.getFunc_name())) {
                // If setPendingConfirm(true) came before the page loaded, confirmation runs now;
                // show_frame later clears the request.
                if (pendingConfirm) {
                    handleFuncAction("check_confirm");
                }
                initSuccess = true;
            }
            //页面显示完毕
            else if ("show_frame".equalsIgnoreCase(mobileData.getFunc_name())) {
                // The page is on screen: mark it visible and open the pay flow so a later
                // startPayment writes the pay log.
                pendingConfirm = false;
                pageVisible = true;
                payFlowActive = true;
                dismissLoadingDialog();
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_show")
                        .buildProperties("order_from", orderFrom)
                        .buildProperties("pay_type", EnumPayType.运营商.getValue()));
            } else if ("hide_frame".equalsIgnoreCase(mobileData.getFunc_name())) {
                // Guarded so that a repeated hide_frame, or one after open_error, does nothing.
                if (pageVisible) {
                    pageVisible = false;
                    dismissOrderDialog();
                }
            } else if ("reopen".equalsIgnoreCase(mobileData.getFunc_name())) {
                dismissLoadingDialog();
                closeOrderPage();
            }
            else if ("check_filter".equalsIgnoreCase(mobileData.getFunc_name())) {
                // Marks the filter reply as received, which turns the 3-second fallback in
                // triggerFilterCheck into a no-op.
                UserSession.getInstance().setLoaded(true);
                if ("1".equals(mobileData.getFlag())) {
                    // flag=1 时，直接请求订购
                    if (showOrderPage) {
                        // 打开订购页面
                        openOrderActivity();
                    } else {
                        handleFuncAction("check_confirm");
                    }
                } else {
                    // Example: flag 0 with return_code 021002 gives startPayment(false, false,
                    // true, true). That writes no pay log and calls handleOrderFailure(false,
                    // false), so no web pay is tried.
                    startPayment(false, false, "021002".equals(mobileData.getReturn_code()), true);
                }
            } else if ("open_set".equalsIgnoreCase(mobileData.getFunc_name())) {
                handleFuncAction("open_set");
            } else if ("check_confirm".equalsIgnoreCase(mobileData.getFunc_name())) {
                // A check_confirm reply from the page continues with the open_set action, which
                // sends open_set with the mobile and order source.
                handleFuncAction("open_set");
            }
            // 包月订购结果
            else if ("open_month".equalsIgnoreCase(mobileData.getFunc_name())) {
                dismissOrderDialog(); dismissLoadingDialog();
                // Flag 1 takes the login path in startPayment, with pay_status 1 in the pay log.
                // Any other flag goes to web pay with pay_status 2.
                startPayment("1".equals(mobileData.getFlag()), false, false, false);
            } else if ("open_error".equalsIgnoreCase(mobileData.getFunc_name())) {
                // Return code 999999 is passed as hasIp, which keeps startPayment from writing the
                // pay log or setting has_opened_operator_vip_error.
                pageVisible = false;
                startPayment(false, false, "021002".equals(mobileData.getReturn_code()), "999999".equals(mobileData.getReturn_code()));
            }
            // vip清状态接口回传
            else if ("clear_vip_status".equalsIgnoreCase(mobileData.getFunc_name())) {
                // When UserSession reports isEnabled, the stored VIP flag is kept as it is.
                if (UserSession.getInstance().isEnabled()) return;
                PrefsStore.getInstance().putBoolean("is_vip", false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 订购失败处理
     */
    private void handleOrderFailure(boolean hasWebError, boolean hide_30003) {
        // Clears the VIP flag. When hide_30003 is true, the stored web error flag is left as it
        // was; otherwise it is overwritten with hasWebError.
        PrefsStore.getInstance().putBoolean("is_vip", false);
        if (!hide_30003) {
            PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", hasWebError);
        }
        // Subscribers get a failed OrderEvent carrying the order source, and the activity is
        // finished 20 ms later through dismissLoadingDelayed.
        EventBus.getDefault().post(new OrderEvent(false, orderFrom));
        AppExecutors.runDelayed(MobileOrderHandler.this::dismissLoadingDelayed, 20l);
    }

    /**
     * 调起支付功能
     */
    private void startPayment(boolean showErrorMsg, boolean isSetting, boolean hasNetError, boolean hasIp) {
        try {
            // Both dialogs close first, whichever outcome follows.
            dismissLoadingDialog();
            dismissOrderDialog();
            // The pay log is written only after show_frame has set payFlowActive, and only when
            // hasIp is false. pay_status is 1 when showErrorMsg is true and 2 otherwise.
            if (!hasIp && payFlowActive) {
                String return_desc = hasNetError ? "网络连接错误" : "";
                UserActionLogSaveReq req = new UserActionLogSaveReq("pay")
                        .buildProperties("order_from", orderFrom)
                        .buildProperties("pay_type", EnumPayType.运营商.getValue())
                        .buildProperties("pay_status", showErrorMsg ? 1 : 2)
                        .buildProperties("failure_reason", return_desc);
                // order_scene 1004 is added only when OAID is unsupported, start_times is at least
                // 2 and the session reports isDirty.
                if (!OaidHelper.getInstance().isSupported() && PrefsStore.getInstance().getInt("start_times") >= 2) {
                    if (UserSession.getInstance().isDirty()) {
                        req.buildProperties("order_scene", 1004);
                    }
                }
                ActionLogger.getInstance().saveUserActionLog(req);
            }
            // showErrorMsg true goes straight to login, as a web pay success does.
            if (showErrorMsg) {
                startLogin();
            } else {
                // 如果网络连接错误, 不走web订购
                if (hasNetError) {
                    handleOrderFailure(false, isSetting); return;
                }
                // The stored flag is read before it is set. With hasIp false, the first fallback
                // uses the 订购互联网主套餐 scene and sets the flag, so later fallbacks use 运营商支付失败.
                boolean hasWebError = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");
                if (!hasWebError && !hasIp) {
                    PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", true);
                }
                // The web pay result is routed to onWebPayResult together with isSetting.
                new WebPayManager(mobile, orderFrom, activity, result -> onWebPayResult(isSetting, result))
                        .handleOrderScene(hasWebError ? EnumWebPayOrderScene.运营商支付失败.getCode() : EnumWebPayOrderScene.订购互联网主套餐.getCode());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onWebPayResult(boolean hasIp, Integer result) {
        // Success logs in, cancel records a failure without the web error flag, and any other
        // status records one with it. The boolean received here is forwarded as
        // handleOrderFailure's hide_30003.
        if (result == EnumWebPayStatus.成功.getCode()) startLogin();
        else if (result == EnumWebPayStatus.取消.getCode()) handleOrderFailure(false, hasIp);
        else handleOrderFailure(true, hasIp);
    }

    /**
     * 开启用户登录功能
     */
    private void startLogin() {
        // UserLoginHelper queries by the stored mobile with postOrderResult as its callback. The
        // activity is finished 20 ms later whatever the query does.
        new UserLoginHelper(activity, MobileOrderHandler.this::postOrderResult).queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        AppExecutors.runDelayed(MobileOrderHandler.this::dismissActivityDialogs, 20l);
    }

    /**
     * 发送订购成功事件
     */
    private void postOrderResult() {
        EventBus.getDefault().post(new OrderEvent(true, orderFrom));
    }

    /**
     * 主动触发运营商过滤接口
     */
    private void triggerFilterCheck() {
        // Runs 3 seconds after a check_filter request. If no reply has marked the session loaded,
        // it acts as though the page had answered with flag 1.
        if (!UserSession.getInstance().isLoaded()) {
            MobileData mobileData = new MobileData();
            mobileData.setFlag("1");
            mobileData.setFunc_name("check_filter");
            handleFuncMessage(mobileData);
        }
    }

    /**
     * 设置页面初始化完成后是否直接确认订购
     */
    public void setPendingConfirm(boolean pendingConfirm) {
        // Read only when init_success arrives, so setting it after the page has reported
        // init_success has no effect until the next load.
        this.pendingConfirm = pendingConfirm;
    }

    /**
     * 显示进度条
     */
    public void showLoading() {
        try {
            // The retry timer is stopped and any showing loading dialog is replaced by a new one,
            // so a second call does not stack dialogs.
            if (NativeActivityHelper.isActivityDestroyed(activity)) return;
            MobileRetryManager.getInstance().stop();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(activity, loadingText, true);
            loadingDialog.show();
            //设置返回键的点击事件
            loadingDialog.setOnKeyListener((d, k, e) -> onLoadingKeyBack(d, k, e));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the stored activity; handleOrderFailure schedules this 20 ms after posting the
     * failure event.
     */
    private void dismissLoadingDelayed() {
        NativeActivityHelper.finishActivity(activity);
    }

    /**
     * H5消息回调
     */
    @Override
    public void handler(String data, CallBackFunction responder) {
        // The raw payload is logged before parsing. A payload that fails to parse or convert ends
        // in showNetworkError; errors inside handleFuncMessage are caught there.
        NativeLog.debug("mobile_order", TAG + " -> callAndroid -> data: " + data);
        try {
            MobileData mobileData = JSON.parseObject(data, MobileData.class);
            // A non-empty msg is passed through StringConverter before any branch shows it as a
            // toast.
            if (StringHelper.isNotEmpty(mobileData.getMsg())) {
                mobileData.setMsg(StringConverter.convert(mobileData.getMsg()));
            }
            handleFuncMessage(mobileData);
        } catch (Throwable e) {
            showNetworkError(); e.printStackTrace();
        }
    }

    /**
     * 重置当前运营商工作状态
     */
    public void resetState() {
        // Closes and releases the web dialog and drops the activity reference, so show3 has to run
        // again before the next flow.
        try {
            pageVisible = false;
            if (orderDialog != null) {
                if (orderDialog.isShowing()) {
                    orderDialog.dismiss();
                }
                orderDialog.releaseWebView();
            }
            activity = null;
            MobileRetryManager.getInstance().stop();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行对应的动作
     */
    public void handleFuncAction(String action) {
        // Most actions match case-insensitively, but open_set and check_confirm use equals and
        // match only in lower case.
        try {
            // 重新加载当前页
            if ("reload".equalsIgnoreCase(action)) {
                if (orderDialog != null) {
                    orderDialog.reloadUrl();
                }
            }
            // 关闭订购弹框
            else if ("hide".equalsIgnoreCase(action)) {
                dismissOrderDialog();
            }
            // 关闭弹框和过程
            else if ("hide_all".equalsIgnoreCase(action)) {
                dismissOrderDialog();dismissLoadingDialog();
            }
            // 显示等待动画
            else if ("show_progress".equalsIgnoreCase(action)) {
                showLoading();
            }
            // 隐藏状态框,显示进度条
            else if ("hide_show_progress".equalsIgnoreCase(action)) {
                dismissOrderDialog();
                showLoading();
            }
            // 隐藏进度条
            else if ("hide_progress".equalsIgnoreCase(action)) {
                dismissLoadingDialog();
            }
            // 显示隐藏进度条
            else if ("show_hide_progress".equalsIgnoreCase(action)) {
                dismissLoadingDialog();
            }
            // 关闭页面,关闭等待动画后重试
            else if ("retry".equalsIgnoreCase(action)) {
                if (orderDialog != null) {
                    orderDialog.dismiss();
                }
                dismissLoadingDialog();
                MobileRetryManager.getInstance().stop();
                // When show3 got no user, retry sends nothing to the page.
                if (user != null) {
                    callH5(new H5Param("retry", user.getMobile()));
                }
            }
            else if ("reset_value".equalsIgnoreCase(action)) {
                callH5(new H5Param("reset_value"));
            }
            else if ("check_filter".equalsIgnoreCase(action)) {
                // The retry timer starts before the page is asked. The 3-second fallback is
                // scheduled only when a user exists.
                MobileRetryManager.getInstance().show(activity);
                if (user != null) {
                    callH5(new H5Param("check_filter", user.getMobile()));
                    UserSession.getInstance().setLoaded(false);
                    // 3秒后如果还未收到回调, 主动触发check_filter
                    AppExecutors.runDelayed(MobileOrderHandler.this::triggerFilterCheck, 3000l);
                }
            }
            // 调起订购
            else if ("open_set".equals(action)) {
                if (user != null) {
                    // An order source of zero or less is replaced by the 漫画风 value and stored
                    // back, so later logs and events use it as well.
                    orderFrom = orderFrom <= 0 ? EnumOrderFrom.漫画风.getValue() : orderFrom;
                    callH5(new H5Param("open_set", user.getMobile(), orderFrom));
                }
            }
            // 确认支付参与
            else if ("check_confirm".equals(action)) {
                // Without a user whose channel product is configured, the flow skips the page and
                // goes to web pay with hasIp true, so no pay log and no error flag are written.
                showLoading();
                if (user != null && user.isChannel_configed_product()) {
                    callH5(new H5Param("check_confirm", user.getMobile()));
                } else {
                    startPayment(false, false, false, true);
                }
            }
            else if (action.equalsIgnoreCase("save_sms_log")) {
                callH5(new H5Param("save_sms_log"));
            }
        } catch (Throwable e) {
            showNetworkError();e.printStackTrace();
        }
    }

    /**
     * 显示网络错误
     */
    public void showNetworkError() {
        try {
            // Closes both dialogs, stops retries and finishes the activity before showing the
            // network error toast.
            dismissLoadingDialog();
            dismissOrderDialog();
            MobileRetryManager.getInstance().stop();
            NativeActivityHelper.finishActivity(activity);
            GuideLogger.getInstance().showToast(activity.getString(R.string.net_wrok_erro));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Close the current payment page
     */
    public void closeOrderPage() {
        // Cancels only when an activity is set and either it is an OrderActivity or showOrderPage
        // is false. OrderActivity handles the cancel itself; otherwise OperatorPayCancelHandler
        // needs a user for the mobile.
        if (activity != null && (activity instanceof OrderActivity || !showOrderPage)) {
            if (activity instanceof  OrderActivity) {
                OrderActivity orderActivity = (OrderActivity) activity;
                orderActivity.onOperatorCancel();
            } else if (user != null) {
                new OperatorPayCancelHandler(activity, user.getMobile(), orderFrom).onOperatorPayCancel();
            }
        }
        // The pay_page_close log is written whichever branch ran, including when nothing was
        // cancelled.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_close")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getValue()));
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    /**
     * Unlike resetState, this leaves pageVisible and activity as they are.
     */
    public void dismissOrderDialog() {
        try {
            if (orderDialog != null) {
                orderDialog.dismiss();
                orderDialog.releaseWebView();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Does nothing once the activity is destroyed.
            if (NativeActivityHelper.isActivityDestroyed(activity)) return;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a flow: stores the activity, user and order source, picks the mobile, reads
     * show_order_page and opens the web dialog with this handler. The fields set here are what the
     * other methods rely on.
     */
    public void show3(Activity activity, User user, int orderFrom) {
        try {
            this.activity = activity;
            this.user = user;
            this.orderFrom = orderFrom;
            if (user != null) {
                this.mobile = user.getMobile();
            } else {
                this.mobile = UserSession.getInstance().getTitle();
            }
            // 是否显示订购页面
            showOrderPage = PrefsStore.getInstance().getBoolean("show_order_page");
            //设置运营商进度条文本
            loadingText = this.activity.getString(R.string.txt_loading);
            orderDialog = new MobileOrderDialog(this.activity, this);
            orderDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

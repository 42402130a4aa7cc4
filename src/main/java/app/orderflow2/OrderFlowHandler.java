package app.orderflow2;

import android.app.Activity;

import analytics.ActionLogger;

import app.api.ApiService;
import app.common.UserSession;
import app.pay.webpay.WebPayManager;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.OpenSetRingReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.app.order.operator.telecom.PaymentDialog;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;

import event.OrderEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.RetrofitManager;

import user.di.UserLoginHelper;

import com.jess.arms.integration.EventBusManager;

/**
 * Drives the set-ring order: asks the server, shows the operator confirm page when one is offered,
 * and falls back to web pay otherwise.
 */
public class OrderFlowHandler {
    public static final String TAG = "k";

    private Activity activity;
    private int orderFrom;
    private String mobile;

    public OrderFlowHandler(Activity activity, String mobile, int from) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderFrom = from;
    }

    public void startSetRing() {
        requestOpenSetRing(mobile, orderFrom);
    }

    public void onOperatorPayCancel() {
        openWebPay(EnumWebPayOrderScene.取消运营商支付.getCode());
    }

    public void onOperatorPayFail() {
        openWebPay(EnumWebPayOrderScene.运营商支付失败.getCode());
    }

    /**
     * Operator success marks VIP directly, with no queryUserRing check as the web-pay paths do.
     */
    public void onOperatorPayOther() {
        postVipSuccess();
    }

    private void postFailure() {
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
    }

    /**
     * Only success paths write is_vip, and they write it before the event is posted; failures
     * never clear it.
     */
    private void postVipSuccess() {
        PrefsStore.getInstance().putBoolean("is_vip", true);
        EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
    }

    private void openWebPay(int orderScene) {
        // The scene is saved on the calling thread; only building the manager is moved to the UI
        // thread.
        PrefsStore.getInstance().putInt("webpay_order_scene", orderScene);
        activity.runOnUiThread(() -> openWebPayForUser(orderScene));
    }

    private void handleWebPayStatus(int status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            // 支付成功
            new UserLoginHelper(activity, () -> {
                onVipPayConfirmed();
            }).queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            // 取消
            postFailure();
        } else {
            // 失败
            postFailure();
        }
    }

    /**
     * fromWatchAd or a disabled web pay ends in a failure before anything is stored or any manager
     * is built.
     */
    private void handleWatchAdOrWebpay(String mobile, boolean isOperatorPayFail, boolean fromWatchAd) {
        NativeLog.log("order", TAG + " -> handleWatchAdOrWebpay");
        boolean isEnabledWebPay = PrefsStore.getInstance().getBoolean("enable_webpay");
        if (fromWatchAd || !isEnabledWebPay) {
            postFailure();
            return;
        }

        if (isOperatorPayFail) {
            // 运营商失败
            PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", true);
        }

        // An empty argument falls back to this handler's mobile, then to UserSession; the result
        // can still be empty.
        if (StringHelper.isEmpty(mobile)) {
            if (StringHelper.isNotEmpty(this.mobile)) {
                mobile = this.mobile;
            } else {
                mobile = UserSession.getInstance().getMobile();
            }
        }
        WebPayManager webPayManager = new WebPayManager(mobile, orderFrom, activity,
                this::onWebPayCallback);
        // The operator-failure flag picks the scene: 运营商支付失败 when set, otherwise 订购互联网主套餐.
        webPayManager.handleOrderScene(isOperatorPayFail ? EnumWebPayOrderScene.运营商支付失败.getCode()
                : EnumWebPayOrderScene.订购互联网主套餐.getCode());
    }

    private void onWebPayCallback(Integer i) {
        if (i.intValue() == EnumWebPayStatus.成功.getCode()) {
            // 登录 login
            new UserLoginHelper(activity, () -> {
                onSubscribeSuccess();
            }).queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        } else if (i.intValue() == EnumWebPayStatus.取消.getCode()) {
            // 取消订购
            postFailure();
        } else {
            // 支付失败
            postFailure();
        }
    }

    private void onSubscribeSuccess() {
        postVipSuccess();
    }

    private void onWebPayResult(Integer i) {
        handleWebPayStatus(i);
    }

    /**
     * Only used when no user was stored; any other scene ends without an event from this callback.
     */
    private void onWebPayCancelOrder(int orderScene, Integer integer) {
        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            // 取消订购
            postFailure();
        }
    }

    private void openWebPayForUser(int orderScene) {
        // Same branching as the cancel handler: a stored user supplies the mobile, otherwise an
        // empty one is passed.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            // user not null
            WebPayManager webPayManager = new WebPayManager(user.getMobile(), orderFrom, activity,
                    this::onWebPayResult);
            if (webPayManager.isOrderSceneValid(orderScene)) {
                webPayManager.queryEnableWebpay(false, orderScene);
            } else {
                postFailure();
            }

        } else {
            // user null
            WebPayManager webPayManager = new WebPayManager("", orderFrom, activity,
                    integer -> onWebPayCancelOrder(orderScene, integer));
            if (webPayManager.isOrderSceneValid(orderScene)) {
                webPayManager.queryEnableWebpay(false, orderScene);
            } else {
                postFailure();
            }
        }
    }

    private void onVipPayConfirmed() {
        postVipSuccess();
    }

    private void reportOrderPageSet() {
        ActionLogger.getInstance().saveActionLog(
                new UserActionLogSaveReq("order_page_set")
                        .buildProperties("order_from", orderFrom)
        );
    }

    public void requestOpenSetRing(String mobile, int orderFrom) {
        // The order_page_set action is logged before the request, so it is recorded even when the
        // request fails.
        reportOrderPageSet();

        // The request runs on the io scheduler, and results come back on the main thread, where
        // the dialog is shown.
        RetrofitManager.getInstance().create(ApiService.class)
                .openSetRing(new OpenSetRingReq(mobile, "", orderFrom))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenSetRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(OpenSetRingResp resp) {
                        // A missing response or user, a false flag, an empty confirm_url and a
                        // request error all take the same web-pay fallback, with isOperatorPayFail
                        // set to true.
                        if (resp != null && resp.getUser() != null) {
                            if (resp.isFlag()) {
                                if (StringHelper.isNotEmpty(resp.getConfirm_url())) {
                                    // Cancel and failure reopen web pay with their own scenes;
                                    // success goes straight to VIP.
                                    PaymentDialog.getInstance().show2(activity, resp.getConfirm_url(), orderFrom, new PaymentDialog.PayCallback() {
                                        @Override
                                        public void onCancel() {
                                            onOperatorPayCancel();
                                        }

                                        @Override
                                        public void onSuccess() {
                                            onOperatorPayOther();
                                        }

                                        @Override
                                        public void onFailure() {
                                            onOperatorPayFail();
                                        }
                                    });
                                } else {
                                    handleWatchAdOrWebpay(mobile, true, false);
                                }
                            } else {
                                handleWatchAdOrWebpay(mobile, true, false);
                            }
                        } else {
                            handleWatchAdOrWebpay(mobile, true, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleWatchAdOrWebpay(mobile, true, false);
                        // The fallback has already started when the trace is printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

package app.pay.webpay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import callback.OaidListener;

import logging.ActionLogger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.photo.xjxx.api.model.req.UpdateOrderStatusRingReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.api.model.resp.BaseRingResp;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;

import app.common.UserSession;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.OaidHelper;
import app.support.StringHelper;

import storage.SpUtils;

import debug.DebugLog;

import network.RetrofitManager;

import app.api.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.Map;

import r1.a_2;

/**
 * @title: 支付宝支付
 */
public class AlipayWebPay extends WebPayBase {

    /**
     * This constructor leaves orderScene at 0, so logs and the stamp reset in doPay use scene 0.
     */
    public AlipayWebPay(Activity activity, boolean isMainOrder) {
        this.activity = activity;
        this.isMainOrder = isMainOrder;
    }

    public AlipayWebPay(Activity activity, int orderScene) {
        this.activity = activity;
        this.orderScene = orderScene;
        this.isMainOrder = orderScene == EnumWebPayOrderScene.订购互联网主套餐.getCode();
    }

    private void handlePayResult(final OaidListener<Integer> payListener, final Map<String, String> result) {
        // A null listener also skips all logging, because the return comes first.
        if (payListener == null) {
            return;
        }
        // 9000 is handled as success and 6001 as cancel. 5000 gets no callback and no log, and
        // every other status is a failure. When the recommend page opens instead, payListener
        // receives nothing.
        String resultStatus = result.get("resultStatus");
        if ("9000".equals(resultStatus)) {
            logPayResult(1, "");
            payListener.onResult(EnumWebPayStatus.成功.getCode());
        } else if ("6001".equals(resultStatus)) {
            logPageEvent("pay_page_close");
            if (isRecommendAllowed()) {
                gotoRecActivity(EnumPayType.支付宝.getValue());
            } else {
                payListener.onResult(EnumWebPayStatus.取消.getCode());
            }
        } else if (!"5000".equals(resultStatus)) {
            if (isRecommendAllowed()) {
                gotoRecActivity(EnumPayType.支付宝.getValue());
            } else {
                payListener.onResult(EnumWebPayStatus.支付失败.getCode());
            }
            // The failure is logged after the page or callback, with the raw status as the reason.
            logPayResult(2, resultStatus);
        }
    }

    private static void notifyOtherFailure(OaidListener<Integer> payListener) {
        if (payListener != null) {
            payListener.onResult(EnumWebPayStatus.其它失败.getCode());
        }
    }

    /**
     * Runs on the worker thread started by pay(). payV2 blocks until Alipay returns.
     */
    private void doPay(final String orderInfo, final OaidListener<Integer> payListener) {
        try {
            PayTask alipay = new PayTask(activity);
            alipay.b = new a_2(activity, "正在加载");
            logPageEvent("pay_page_show");
            NativeLog.debug("webpay", logTag + " ->  pay orderInfo : " + orderInfo);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            NativeLog.debug("webpay", logTag + " -> pay -> result: " + result);
            // Listener calls are posted to the UI thread, while reportPayResult keeps running on
            // this worker thread at the same time.
            activity.runOnUiThread(() -> handlePayResult(payListener, result));
            reportPayResult(orderInfo, result);
        } catch (Throwable e) {
            // Any throwable, including one from the SDK call, maps to the other-failure status.
            activity.runOnUiThread(() -> notifyOtherFailure(payListener));
            logPayResult(2, "发生Exception异常");
        } finally {
            // Reset to -1 whatever the outcome, so isDuplicateRequest accepts the next payment for
            // this scene at once.
            UserSession.getInstance().setTimestamp(orderScene, -1);
        }
    }

    /**
     * In the calls here, payStatus 1 means success and 2 means failure. An extra copy with
     * order_scene fixed at 1004 is saved only when OAID is unavailable, start_times is at least 2
     * and the session is dirty.
     */
    private void logPayResult(int payStatus, String reason) {
        int orderFrom = UserSession.getInstance().getPageIndex();
        ActionLogger.getInstance().save(new UserActionLogSaveReq("pay")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.支付宝.getValue())
                .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene))
                .buildProperties("pay_status", payStatus)
                .buildProperties("failure_reason", reason)
        );
        if(!OaidHelper.getInstance().isAvailable()
                && SpUtils.getInt("start_times") >= 2 // 安装后大于等于2次
                && UserSession.getInstance().isDirty()) {
            ActionLogger.getInstance().save(new UserActionLogSaveReq("pay")
                    .buildProperties("order_from", orderFrom)
                    .buildProperties("pay_type", EnumPayType.支付宝.getValue())
                    .buildProperties("order_scene", 1004)
                    .buildProperties("pay_status", payStatus)
                    .buildProperties("failure_reason", reason)
            );
        }
    }

    private void logPageEvent(String action) {
        int orderFrom = UserSession.getInstance().getPageIndex();
        ActionLogger.getInstance().save(new UserActionLogSaveReq(action)
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.支付宝.getValue())
                .buildProperties("order_scene", WebPayUtils.getOrderScene(orderScene))
        );
    }

    private void reportPayResult(final String orderInfo, final Map<String, String> result) {
        try {
            String resultStatus = result.get("resultStatus");
            // Success and cancel are not reported. Any other status, including 5000, goes to
            // updateOrderStatus.
            if ("9000".equals(resultStatus) || "6001".equals(resultStatus)) {
                return;
            }
            // orderInfo is URL-decoded before it is split on &. The biz_content value is JSON
            // whose body field is a JSON string holding orderId; for example,
            // biz_content={"body":"{\"orderId\":42}"} yields 42. Without biz_content orderId stays
            // 0. A missing orderId or bad JSON throws and is only printed, so nothing is reported.
            String[] arrays = URLDecoder.decode(orderInfo, "UTF-8").split("&");
            int orderId = 0;
            if (arrays != null && arrays.length > 0) {
                for (String item : arrays) {
                    if (item.startsWith("biz_content=")) {
                        String content = JSON.parseObject(item.replace("biz_content=", "")).getString("body");
                        JSONObject pay = JSON.parseObject(content);
                        orderId = pay.getInteger("orderId");
                        break;
                    }
                }
            }
            String memo = result.get("memo");
            updateOrderStatus(new UpdateOrderStatusRingReq(orderId, resultStatus, memo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pay(final String orderInfo, final OaidListener<Integer> payListener) {
        NativeLog.debug("webpay", logTag + " ->  pay orderInfo : " + orderInfo);
        // An empty orderInfo and a destroyed activity both end with the other-failure status
        // before any payment starts.
        if (StringHelper.isEmpty(orderInfo)) {
            if (payListener != null) {
                payListener.onResult(EnumWebPayStatus.其它失败.getCode());
            }
            NativeLog.debug("webpay", logTag + " -> pay -> orderInfo为空");
            DebugLog.log(logTag + " pay -> orderInfo为空");
            return;
        }
        if (NativeActivityHelper.isActivityDestroyed(activity)) {
            if (payListener != null) {
                payListener.onResult(EnumWebPayStatus.其它失败.getCode());
            }
            NativeLog.debug("webpay", logTag + " -> pay -> activity已经销毁");
            DebugLog.log(logTag + " pay -> activity已经销毁");
            return;
        }
        // A startapp URI opens the Alipay app directly, and its result returns to the activity
        // with request code 261. payListener is not called on that path. Without Alipay installed,
        // the listener gets other-failure.
        if(orderInfo.startsWith("alipays://platformapi/startapp")) {
            if(!WebPayUtils.isAlipayInstalled()) {
                if (payListener != null) {
                    payListener.onResult(EnumWebPayStatus.其它失败.getCode());
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo));
                activity.startActivityForResult(intent, 261);
            }
        }else{
            // 必须异步调用
            Thread payThread = new Thread(() -> doPay(orderInfo, payListener));
            payThread.start();
        }
    }

    /**
     * The request runs on the io scheduler and its response only reaches the log. Errors are
     * printed and never rethrown.
     */
    public void updateOrderStatus(UpdateOrderStatusRingReq body) {
        NativeLog.debug("xjxx", logTag + " -> updateOrderStatus");
        RetrofitManager.getInstance().create(ApiService.class)
                .updateOrderStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRingResp body) {
                        if (body != null) {
                            NativeLog.debug("xjxx", logTag + " -> updateOrderStatus -> resp -> flag: " + body.isFlag());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

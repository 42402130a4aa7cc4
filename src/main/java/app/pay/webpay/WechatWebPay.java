/*
 * Hands an order to WeChat. pay parses the order JSON into a PayReq, records the order id in
 * UserSession, registers the app id and sends the request, and tells the listener of a failure
 * when nothing was sent.
 */
package app.pay.webpay;

import android.app.Activity;

import callback.OaidListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.UserSession;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.StringHelper;

/**
 * @title: 微信支付
 * Hands the order to WeChat; WeChat answers through wxapi.WXPayEntryActivity, which reads the
 * order id kept here (UserSession max count) to report a failed payment. The listener hears only
 * of orders that could not be handed over.
 */
public class WechatWebPay extends WebPayBase {

    public WechatWebPay(Activity activity, int orderScene) {
        this.activity = activity;
        this.orderScene = orderScene;
        // Only the scene whose code equals that of EnumWebPayOrderScene.订购互联网主套餐 counts as a main
        // order.
        this.isMainOrder = orderScene == EnumWebPayOrderScene.订购互联网主套餐.getCode();
    }

    @Override
    public void pay(final String orderInfo, final OaidListener<Integer> payListener) {
        NativeLog.debug("webpay", logTag + " -> wechat pay orderInfo : " + orderInfo);
        boolean sent = false;
        try {
            // If any check fails, sent stays false: the order is empty, the activity is finishing
            // or destroyed, or WeChat is not installed.
            if (StringHelper.isNotEmpty(orderInfo) && !NativeActivityHelper.isActivityDestroyed(activity)
                    && WebPayUtils.isWechatInstalled()) {
                JSONObject body = JSON.parseObject(orderInfo);
                PayReq req = new PayReq();
                req.appId = body.getString("appid");
                req.partnerId = body.getString("partnerid");
                req.prepayId = body.getString("prepayid");
                req.packageValue = body.getString("package");
                req.nonceStr = body.getString("noncestr");
                req.timeStamp = body.getString("timestamp");
                req.sign = body.getString("sign");
                // The id is stored before sendReq so that the answer can find it; getIntValue
                // yields 0 when orderId is absent.
                UserSession.getInstance().setMaxCount(body.getIntValue("orderId"));
                IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
                api.registerApp(req.appId);
                sent = api.sendReq(req);
            }
        } catch (Throwable e) {
            // Any Throwable, including a JSON parse error, is swallowed here and leaves sent
            // false.
            e.printStackTrace();
        } finally {
            // This runs on every path, whether the request was sent, refused or threw.
            UserSession.getInstance().setTimestamp(orderScene, -1);
        }
        // With a null listener, a failure goes unreported.
        if (!sent && payListener != null) {
            payListener.onResult(EnumWebPayStatus.其它失败.getCode());
        }
    }
}

/*
 * Holds the activity, scene and main-order flag that payment subclasses share, and decides whether
 * a cancelled or failed main-order payment opens WebPayRecActivity instead of reporting back.
 */
package app.pay.webpay;

import android.app.Activity;
import android.content.Intent;

import callback.OaidListener;

import com.android.photo.xjxx.app.order.ui.WebPayRecActivity;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.PrefsStore;

/**
 * @title: 支付、套餐订购基类
 */
public abstract class WebPayBase {

    protected Activity activity;
    // 订购场景
    protected int orderScene;
    // 是否为订购互联网主套餐
    protected boolean isMainOrder;

    /**
     * Checks in this order: activity alive, isMainOrder, resetRecDateIfChanged, then the
     * enable_rec_meal switch. Because of short-circuiting, the daily reset only runs for main
     * orders, and on the first call of a new day it returns false.
     */
    protected boolean isRecommendAllowed() {
        // Activity已销毁
        if(NativeActivityHelper.isActivityDestroyed(activity)) {
            return false;
        }
        return isMainOrder && WebPayUtils.resetRecDateIfChanged()
                // 推荐页开关
                && PrefsStore.getInstance().getBoolean("enable_rec_meal");
    }

    /**
     * payType is only logged; the screen always opens with scene 取消互联网主套餐支付.
     */
    protected void gotoRecActivity(final int payType) {
        try {
            Intent intent = new Intent(activity, WebPayRecActivity.class);
            intent.putExtra("webpay_order_scene", EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            NativeLog.debug(logTag, "gotoRec -> payType: " + payType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static final String logTag = "j";

    public abstract void pay(final String orderInfo, final OaidListener<Integer> payListener);
}

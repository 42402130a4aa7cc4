/*
 * Static helpers that read preference switches and session config per order scene, check whether
 * Alipay or WeChat is installed, throttle repeated requests per scene and reset the daily
 * recommendation flags. AlipayWebPay.doPay clears the timestamps that isDuplicateRequest sets, and
 * resetRecDateIfChanged gates WebPayBase.isRecommendAllowed.
 */
package app.pay.webpay;

import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;

import app.common.UserSession;
import app.support.DateFormatter;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

/**
 * @title: 套餐推荐工具类
 */
public class WebPayUtils {

    /**
     * Only four scenes have a switch; any other code, including 订购互联网主套餐, returns false.
     */
    public static boolean isSceneEnabled(final int orderScene) {
        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            return PrefsStore.getInstance().getBoolean("enable_order_cancel_meal");
        } else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
            return PrefsStore.getInstance().getBoolean("enable_cancel_pay_meal");
        } else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
            return PrefsStore.getInstance().getBoolean("enable_pay_fail_meal");
        } else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
            return PrefsStore.getInstance().getBoolean("enable_rec_meal");
        }
        return false;
    }

    /**
     * 微信支付开关及配置
     */
    public static boolean shouldShowWechatPayPop(final int orderScene) {
        // The popup needs the global switch, a per-scene switch, Alipay missing and WeChat
        // present; a scene outside the five listed leaves shouldShow false.
        boolean enabled = PrefsStore.getInstance().getBoolean("enable_wechat_pay");
        boolean shouldShow = false;
        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            shouldShow = PrefsStore.getInstance().getBoolean("show_order_page_cancel_wechat_pay_pop");
        } else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
            shouldShow = PrefsStore.getInstance().getBoolean("show_cancel_pay_wechat_pay_pop");
        } else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
            shouldShow = PrefsStore.getInstance().getBoolean("show_pay_fail_wechat_pay_pop");
        } else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
            shouldShow = PrefsStore.getInstance().getBoolean("show_rec_wechat_pay_pop");
        } else if (orderScene == EnumWebPayOrderScene.订购互联网主套餐.getCode()) {
            shouldShow = PrefsStore.getInstance().getBoolean("show_main_wechat_pay_pop");
        }
        return enabled && shouldShow && !isAlipayInstalled() && isWechatInstalled();
    }

    /**
     * A positive session pageSize overrides the scene in logs: pageSize 3 reports 3 whatever the
     * scene, while 0 or less reports the scene itself.
     */
    public static int getOrderScene(final int orderScene) {
        int pageSize = UserSession.getInstance().getPageSize();
        if (pageSize > 0) {
            return pageSize;
        }
        return orderScene;
    }

    public static String getWechatPayInfo(final int orderScene) {
        // The WeChat branch and the plain branch use parallel keys for the same four scenes;
        // 订购互联网主套餐 and unknown scenes fall through to an empty string.
        if (shouldShowWechatPayPop(orderScene)) {
            if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
                return UserSession.getInstance().getCustomConfig("wx_order_page_cancel_info");
            } else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
                return UserSession.getInstance().getCustomConfig("wx_cancel_operator_pay_info");
            } else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
                return UserSession.getInstance().getCustomConfig("wx_operator_pay_fail_info");
            } else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
                return UserSession.getInstance().getCustomConfig("wx_webpay_welfare_info");
            }
        } else {
            if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
                return UserSession.getInstance().getCustomConfig("order_page_cancel_info");
            } else if (orderScene == EnumWebPayOrderScene.取消运营商支付.getCode()) {
                return UserSession.getInstance().getCustomConfig("cancel_operator_pay_info");
            } else if (orderScene == EnumWebPayOrderScene.运营商支付失败.getCode()) {
                return UserSession.getInstance().getCustomConfig("operator_pay_fail_info");
            } else if (orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
                return UserSession.getInstance().getCustomConfig("webpay_welfare_info");
            }
        }
        return "";
    }

    // 检查是否安装支付宝
    public static boolean isAlipayInstalled() {
        boolean installed = false;
        try {
            // getPackageInfo throws when the package is absent, and the catch leaves installed
            // false.
            PackageInfo packageInfo = GlobalApp.getAppContext().getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 16384);
            if (packageInfo != null)
                installed = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return installed;
    }

    // 检查是否安装微信
    public static boolean isWechatInstalled() {
        boolean installed = false;
        try {
            PackageInfo packageInfo = GlobalApp.getAppContext().getPackageManager().getPackageInfo("com.tencent.mm", 16384);
            if (packageInfo != null)
                installed = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return installed;
    }

    // 检查在短时间内是否重复操作
    public static boolean isDuplicateRequest(int orderScene) {
        // start <= 0 means no request is pending, as after doPay resets it to -1. For example, a
        // stored 10000 and a current 12500 give 2500 <= 3000, so the call is a duplicate and the
        // stored time stays 10000. The window therefore runs from the first accepted request; at
        // 13500 the span is 3500 and the new time is stored.
        long start = UserSession.getInstance().getTimestamp(orderScene);
        if (start > 0) {
            long now = SystemClock.elapsedRealtime();
            long timespan = now - start;
            if (timespan <= 3000) {
                NativeLog.debug("webpay", "isDuplicateOperateInShortTime -> orderScene: " + orderScene + ", timespan: " + timespan + " -> 3s内重复请求");
                return true;
            }
        }
        UserSession.getInstance().setTimestamp(orderScene, SystemClock.elapsedRealtime());
        return false;
    }

    // 跨天重置推荐or取消页
    public static boolean resetRecDateIfChanged() {
        // An empty stored date returns true without writing today. A stored date that differs from
        // DateFormatter.now clears both shown flags, saves today and returns false. The
        // recommendation is therefore refused on that first call of the day and allowed on later
        // calls.
        String preDate = PrefsStore.getInstance().getString("webpay_rec_date");
        String today = DateFormatter.now();
        if (StringHelper.isNotEmpty(preDate) && !preDate.equals(today)) {
            PrefsStore.getInstance().remove("has_shown_webpay_rec");
            PrefsStore.getInstance().remove("has_shown_webpay_cancel");
            PrefsStore.getInstance().putString("webpay_rec_date", today);
            return false;
        }
        return true;
    }
}

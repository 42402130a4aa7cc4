/*
 * Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask), a payment service that
 * can't be had here: nothing is paid, and payV2 answers the order as failed (status 4000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import r1.a_2;

public class PayTask {

    /** The SDK's loading view, shown while the order is being paid. */
    public a_2 b;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付服务不可用");
        result.put("result", "");
        return result;
    }
}

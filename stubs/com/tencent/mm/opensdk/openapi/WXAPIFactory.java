/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a payment service that can't be had
 * here. No WeChat app takes a request, so sendReq answers false and nothing is paid. WeChat hands
 * its answer to the app's wxapi.WXPayEntryActivity as an Intent whose extras name the command type
 * and the result (EXTRA_COMMAND_TYPE, EXTRA_ERR_CODE, EXTRA_ERR_STR); handleIntent reads them.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {

    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || handler == null
                        || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }
}

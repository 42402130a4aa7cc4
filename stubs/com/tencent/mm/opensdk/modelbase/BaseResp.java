/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat's answer, as the app gets it
 * back in an Intent; see openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}

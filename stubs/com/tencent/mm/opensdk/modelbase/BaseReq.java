/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a request to WeChat; see
 * openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}

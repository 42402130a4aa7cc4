/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): its command types. The payment SDK
 * can't be had; see openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}

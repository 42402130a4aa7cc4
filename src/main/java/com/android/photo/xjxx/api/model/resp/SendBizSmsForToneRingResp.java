package com.android.photo.xjxx.api.model.resp;

/**
 * Whether the ring-tone order SMS code was sent, and the order it belongs to.
 */
public class SendBizSmsForToneRingResp extends BaseRingResp {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}

package com.android.photo.xjxx.api.model.resp;

/**
 * Whether the order SMS code was sent, and the carrier of the number (0 when unknown).
 */
public class SendBizSmsRingResp extends BaseRingResp {
    private int operator_type;

    public int getOperator_type() {
        return operator_type;
    }
}

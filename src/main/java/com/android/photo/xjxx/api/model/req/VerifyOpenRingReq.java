/*
 * Holds the same verification inputs as VerifyOpenForToneRingReq but without an order number: the
 * mobile from BaseRingReq, a verification code, a resource id and an order source.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * 描述: 校验打开铃声类
 */
public class VerifyOpenRingReq extends BaseRingReq {
    //    验证码    string    是
    private String verify_code;
    //    铃声资源id    string    是
    private String resource_id;
    //    订单来源    int    是
    private int order_from;

    public VerifyOpenRingReq(String mobile, String verifyCode, String resourceId, int order_from) {
        this.mobile = mobile;
        this.verify_code = verifyCode;
        this.resource_id = resourceId;
        this.order_from = order_from;
    }

    /**
     * Overrides only to return the inherited mobile field directly. setMobile below writes that
     * same field, so both see the value the constructor stored.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    @Override
    public String toString() {
        // Prints the three own fields first, then the inherited mobile.
        return "VerifyOpenRingReq{" +
                "verify_code='" + verify_code + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", order_from=" + order_from +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    public VerifyOpenRingReq() {
    }
}

/*
 * Carries the inputs for verifying a tone-ring opening: the mobile number inherited from
 * BaseRingReq, a verification code, a resource id, an int order source and an order number.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * 描述: 校验打开动态来电铃声类
 */
public class VerifyOpenForToneRingReq extends BaseRingReq {
    //    验证码    string    是
    private String verify_code;
    //    铃声资源id    string    是
    private String resource_id;
    //    订单来源    int    是
    private int order_from;

    private String order_no;

    /**
     * Fills the inherited mobile field as well as the four fields declared here. The no-arg
     * constructor instead leaves the strings null and order_from at 0.
     */
    public VerifyOpenForToneRingReq(String mobile, String verifyCode, String resourceId, int order_from, String order_no) {
        this.mobile = mobile;
        this.verify_code = verifyCode;
        this.resource_id = resourceId;
        this.order_from = order_from;
        this.order_no = order_no;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    @Override
    public String toString() {
        // Prints the inherited mobile after the four own fields; null values print as 'null'.
        return "VerifyOpenForToneRingReq{" +
                "verify_code='" + verify_code + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", order_from=" + order_from +
                ", order_no='" + order_no + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    public VerifyOpenForToneRingReq() {
    }
}

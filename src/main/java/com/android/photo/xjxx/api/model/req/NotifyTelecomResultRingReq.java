/*
 * Request reporting a telecom opening result for one order: the order number plus an error code
 * and message, all strings. Fields are filled by the three-argument constructor or by setters.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 通知电信开通结果请求数据
 */
public class NotifyTelecomResultRingReq extends BaseRingReq {

    /** 错误码 */
    private String err_code;

    /** 错误信息 */
    private String err_msg;

    /** 订单号 */
    private String order_no;


    public NotifyTelecomResultRingReq() {
    }

    /** 错误码 */
    public String getErr_code() {
        return err_code;
    }

    /** 错误信息 */
    public String getErr_msg() {
        return err_msg;
    }

    /** 订单号 */
    public String getOrder_no() {
        return order_no;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Parameter order is order_no first, then err_code and err_msg, which differs from the field
     * declaration order. All three are String, so passing code and message swapped still compiles.
     */
    public NotifyTelecomResultRingReq(String order_no, String err_code, String err_msg) {
        this.order_no = order_no;
        this.err_code = err_code;
        this.err_msg = err_msg;
    }

    @Override
    public String toString() {
        return "NotifyTelecomResultReq{" +
                "order_no='" + order_no + '\'' +
                ", err_code='" + err_code + '\'' +
                ", err_msg='" + err_msg + '\'' +
                '}';
    }
}

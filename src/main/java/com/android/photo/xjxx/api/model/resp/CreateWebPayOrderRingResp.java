/*
 * Order-creation result with a charge product id and an order body string, on top of
 * BaseRingResp's status fields.
 */
package com.android.photo.xjxx.api.model.resp;

/**
 * 描述: 创建订单
 */
public class CreateWebPayOrderRingResp extends BaseRingResp {
    private int  charge_product_id;
    private String order_body;

    public CreateWebPayOrderRingResp() {
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public String getOrder_body() {
        return order_body;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setOrder_body(String order_body) {
        this.order_body = order_body;
    }

    /**
     * Leaves both own fields at 0 and null. Only the flag, the message and the flag-derived code
     * are set.
     */
    public CreateWebPayOrderRingResp(boolean flag, String msg) {
        super(flag, msg);
    }
}

/*
 * Order-creation result that holds an order body string and a charge product id on top of
 * BaseRingResp's status fields.
 */
package com.android.photo.xjxx.api.model.resp;

/**
 * 描述: 创建订单
 */
public class CreateAliOrderRingResp extends BaseRingResp {
    private String ali_body;

    private int charge_product_id;

    public CreateAliOrderRingResp() {
    }

    public String getAli_body() {
        return ali_body;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public void setAli_body(String ali_body) {
        this.ali_body = ali_body;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    /**
     * BaseRingResp sets the code from the flag: "000000" for true and "999999" for false.
     */
    public CreateAliOrderRingResp(boolean flag, String msg) {
        super(flag, msg);
    }
}

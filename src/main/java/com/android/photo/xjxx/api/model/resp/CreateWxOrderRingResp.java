/*
 * Order-creation result carrying a wx_body string and a charge product id over BaseRingResp's
 * status fields.
 */
package com.android.photo.xjxx.api.model.resp;

/**
 * 描述: 创建订单
 */
public class CreateWxOrderRingResp extends BaseRingResp {
    private int  charge_product_id;
    @Override
    public String toString() {
        // Prints only the two own fields; the flag, code and message from BaseRingResp do not
        // appear.
        return "CreateWechatOrderRingResp{" +
                "wx_body='" + wx_body + '\'' +
                ", charge_product_id=" + charge_product_id +
                '}';
    }

    private String wx_body;

    public CreateWxOrderRingResp() {
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public String getWx_body() {
        return wx_body;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setWx_body(String wx_body) {
        this.wx_body = wx_body;
    }

    /**
     * BaseRingResp derives the code from the flag, and the two own fields keep their defaults.
     */
    public CreateWxOrderRingResp(boolean flag, String msg) {
        super(flag, msg);
    }
}

/*
 * Request carrying a mobile number and a package ID for creating a contract order; the constructor
 * fills the inherited mobile field, and toString prints both values.
 */
package com.android.photo.xjxx.api.model.req;

public class CreateContractOrderRingReq extends BaseRingReq {

  private int charge_product_id; // 定义套餐ID

  /**
   * The no-arg form leaves charge_product_id at 0 and mobile unset until setters run.
   */
  public CreateContractOrderRingReq() {
  }

  public CreateContractOrderRingReq(String mobile, int charge_product_id) {
    this.mobile = mobile;
    this.charge_product_id = charge_product_id;
  }

  /**
   * 定义套餐ID
   */
  public int getCharge_product_id() {
    return charge_product_id;
  }

  public void setCharge_product_id(int charge_product_id) {
    this.charge_product_id = charge_product_id;
  }

  @Override
  public String toString() {
    return "CreateContractOrderRingReq{" +
            "charge_product_id=" + charge_product_id +
            ", mobile='" + mobile + '\'' +
            '}';
  }
}

/*
 * Request for creating a multi-spec web-pay order, holding order source, package ID and order
 * scene as plain ints beside the inherited mobile. Values come from the four-argument constructor
 * or the setters, and nothing is checked or derived.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 创建多规格订单
 */
public class CreateWebPayMultiOrderRingReq extends BaseRingReq {

  private int order_from; // 订单来源
  private int charge_product_id; // 套餐ID
  private int order_scene; // 订单场景


  public CreateWebPayMultiOrderRingReq() {
  }

  /**
   * Argument order is mobile, order_from, charge_product_id, order_scene. The single-spec request
   * takes the scene before the package ID, so swapping ints between the two compiles silently.
   */
  public CreateWebPayMultiOrderRingReq(String mobile, int order_from, int charge_product_id, int order_scene) {
    this.mobile = mobile;
    this.order_from = order_from;
    this.charge_product_id = charge_product_id;
    this.order_scene = order_scene;
  }

  public int getCharge_product_id() {
    return charge_product_id;

  }
  /**
   * 订单来源
   */
  public int getOrder_from() {
    return order_from;
  }

  /**
   * 订单场景
   */
  public int getOrder_scene() {
    return order_scene;
  }

  public void setCharge_product_id(int charge_product_id) {
    this.charge_product_id = charge_product_id;
  }

  public void setOrder_from(int order_from) {
    this.order_from = order_from;
  }

  public void setOrder_scene(int order_scene) {
    this.order_scene = order_scene;
  }

  @Override
  public String toString() {
    return "CreateWebPayMultiOrderReq{" +
            "order_from=" + order_from +
            ", charge_product_id=" + charge_product_id +
            ", order_scene=" + order_scene +
            '}';
  }
}

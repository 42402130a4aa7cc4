/*
 * Request for creating a single web-pay order. Besides order source, scene and package ID, it
 * carries open_operator_error, which the full constructor derives from the scene. The setters
 * write each field on its own, so changing order_scene later does not update the flag.
 */
package com.android.photo.xjxx.api.model.req;

import com.android.photo.xjxx.enums.EnumWebPayOrderScene;

/**
 * Description: 创建RingWebPay订单请求信息
 */
public class CreateWebPayOrderRingReq extends BaseRingReq {

  private int order_from; // 订单来源
  private int charge_product_id; // 套餐ID
  private int order_scene; // 订单场景

  /** 是否运营商增值下发异常。取消运营商支付或运营商支付失败时，传true。其他场景传false。默认false */
  private boolean open_operator_error;

  public CreateWebPayOrderRingReq() {
  }

  /**
   * Delegates with charge_product_id 0, so orders built this way carry package ID 0 unless
   * setCharge_product_id is called afterwards.
   */
  public CreateWebPayOrderRingReq(String mobile, int orderFrom, int orderScene) {
    this(mobile, orderFrom, orderScene, 0);
  }

  /**
   * Here the scene comes before the package ID, the reverse of the multi-spec request's
   * constructor.
   */
  public CreateWebPayOrderRingReq(String mobile, int order_from, int order_scene, int charge_product_id) {
    this.mobile = mobile;
    this.order_from = order_from;
    this.order_scene = order_scene;
    // The flag is true only when order_scene equals the code of one of these two enum constants.
    // Any other scene code yields false.
    this.open_operator_error = order_scene == EnumWebPayOrderScene.取消运营商支付.getCode() ||
        order_scene == EnumWebPayOrderScene.运营商支付失败.getCode();
    this.charge_product_id = charge_product_id;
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

  /**
   * 是否运营商增值下发异常。取消运营商支付或运营商支付失败时，传true。其他场景传false。默认false
   */
  public boolean isOpen_operator_error() {
    return open_operator_error;
  }

  public void setCharge_product_id(int charge_product_id) {
    this.charge_product_id = charge_product_id;
  }

  /**
   * Overwrites the value derived in the constructor; this is the only way to set the flag apart
   * from the scene.
   */
  public void setOpen_operator_error(boolean open_operator_error) {
    this.open_operator_error = open_operator_error;
  }

  public void setOrder_from(int order_from) {
    this.order_from = order_from;
  }

  public void setOrder_scene(int order_scene) {
    this.order_scene = order_scene;
  }

  @Override
  public String toString() {
    return "CreateWebpayOrderReq{" +
        "order_from=" + order_from +
        ", order_scene=" + order_scene +
        ", open_operator_error=" + open_operator_error +
        ", charge_product_id=" + charge_product_id +
        '}';
  }
}

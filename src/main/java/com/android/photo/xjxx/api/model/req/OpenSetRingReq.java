/*
 * Request for opening a ring setting, carrying a resource ID and an order source beside the mobile
 * number. getMobile and setMobile override the base versions but only read and write the inherited
 * field directly.
 */
package com.android.photo.xjxx.api.model.req;

public class OpenSetRingReq extends BaseRingReq {
  private String resource_id; // 资源id
  private int order_from; // 订单来源

  public OpenSetRingReq() {
  }

  /**
   * Argument order is mobile, resource_id, order_from, the same as SendBizSmsRingReq. The no-arg
   * form leaves resource_id null and order_from 0.
   */
  public OpenSetRingReq(String mobile, String resource_id, int order_from) {
    this.mobile = mobile;
    this.resource_id = resource_id;
    this.order_from = order_from;
  }

  /** 手机号 */
  @Override
  public String getMobile() {
    return mobile;
  }

  /** 订单来源 */
  public int getOrder_from() {
    return order_from;
  }

  /** 资源id */
  public String getResource_id() {
    return resource_id;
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

  @Override
  public String toString() {
    return "OpenSetRingReq{" +
            "resource_id='" + resource_id + '\'' +
            ", order_from=" + order_from +
            ", mobile='" + mobile + '\'' +
            '}';
  }
}

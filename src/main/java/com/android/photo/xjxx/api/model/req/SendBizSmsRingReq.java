/*
 * Request to send a business SMS about a resource to a mobile number, tagged with the order
 * source.
 */
package com.android.photo.xjxx.api.model.req;

public class SendBizSmsRingReq extends BaseRingReq {
  /** 资源id */
  private String resource_id;
  /** 订单来源 */
  private int order_from;

  /**
   * Leaves resource_id null and order_from 0 until the setters run.
   */
  public SendBizSmsRingReq() {
  }

  /**
   * Same argument order as OpenSetRingReq: mobile, resource_id, order_from.
   */
  public SendBizSmsRingReq(String mobile ,String resource_id, int order_from) {
    this.mobile = mobile;
    this.resource_id = resource_id;
    this.order_from = order_from;
  }

  /** 订单来源 */
  public int getOrder_from() {
    return order_from;
  }

  /** 资源id */
  public String getResource_id() {
    return resource_id;
  }

  public void setOrder_from(int order_from) {
    this.order_from = order_from;
  }

  public void setResource_id(String resource_id) {
    this.resource_id = resource_id;
  }

  @Override
  public String toString() {
    return "SendBizSmsRingReq{" +
            "resource_id='" + resource_id + '\'' +
            ", order_from=" + order_from +
            ", mobile='" + mobile + '\'' +
            '}';
  }
}

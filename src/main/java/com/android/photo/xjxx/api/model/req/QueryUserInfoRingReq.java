/*
 * Ring-side user info query holding an order source, a login type and a resource ID beside the
 * mobile. The constructor sets mobile, order source and login type, while resource_id stays null
 * unless setResource_id is called.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询用户信息
 */
public class QueryUserInfoRingReq extends BaseRingReq {

  private String resource_id;
  private int order_from;
  private int login_type;

  public QueryUserInfoRingReq() {
  }

  /**
   * Order is mobile, order_from, login_type. Both trailing values are int, so swapping them
   * compiles silently.
   */
  public QueryUserInfoRingReq(String mobile,int order_from,int login_type) {
    this.mobile = mobile;
    this.order_from = order_from;
    this.login_type = login_type;
  }

  public int getLogin_type() {
    return login_type;
  }

  public int getOrder_from() {
    return order_from;
  }

  public String getResource_id() {
    return resource_id;
  }

  public void setLogin_type(int login_type) {
    this.login_type = login_type;
  }

  public void setOrder_from(int order_from) {
    this.order_from = order_from;
  }

  public void setResource_id(String resource_id) {
    this.resource_id = resource_id;
  }

  @Override
  public String toString() {
    return "QueryUserInfoRingReq{" +
            "order_from=" + order_from +
            ", login_type=" + login_type +
            ", resource_id='" + resource_id + '\'' +
            '}';
  }
}

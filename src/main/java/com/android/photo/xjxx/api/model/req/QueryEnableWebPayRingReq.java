/*
 * Request asking whether a mobile number can open the web-pay product. It carries only the
 * inherited mobile, which toString prints.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询是否可开通WebPay产品
 */
public class QueryEnableWebPayRingReq extends BaseRingReq {

  public QueryEnableWebPayRingReq() {
  }

  public QueryEnableWebPayRingReq(String mobile) {
    this.mobile = mobile;
  }

  @Override
  public String toString() {
    return "QueryEnableWebPayRingReq{" +
            "mobile='" + mobile + '\'' +
            '}';
  }
}

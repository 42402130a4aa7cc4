/*
 * Request querying the contract status of a mobile number; it adds no fields beyond the inherited
 * mobile.
 */
package com.android.photo.xjxx.api.model.req;

public class QueryUserContractRingReq extends BaseRingReq {

  public QueryUserContractRingReq() {
  }

  public QueryUserContractRingReq(String mobile) {
    this.mobile = mobile;
  }

  @Override
  public String toString() {
    return "QueryUserContractRingReq{" +
            "mobile='" + mobile + '\'' +
            '}';
  }
}

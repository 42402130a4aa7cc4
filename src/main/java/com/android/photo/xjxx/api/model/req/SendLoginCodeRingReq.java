/*
 * Request sending a login code to a mobile number; it adds nothing beyond the inherited mobile and
 * a toString.
 */
package com.android.photo.xjxx.api.model.req;

public class SendLoginCodeRingReq extends BaseRingReq {

  public SendLoginCodeRingReq() {
  }

  public SendLoginCodeRingReq(String mobile) {
    this.mobile = mobile;
  }

  @Override
  public String toString() {
    return "SendLoginCodeReq{" +
        "mobile='" + mobile + '\'' +
        '}';
  }
}

/*
 * Request reporting the device push token; only the constructor sets it, and toString prints it.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 上报pushToken请求信息
 */
public class ReportDeviceTokenReq extends BaseReq {

  /** 设备推送token */
  private String device_token;

  public ReportDeviceTokenReq(String device_token) {
    this.device_token = device_token;
  }

  @Override
  public String toString() {
    return "ReportDeviceTokenReq{" +
            "device_token='" + device_token + '\'' +
            '}';
  }
}

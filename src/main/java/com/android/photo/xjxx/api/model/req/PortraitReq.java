/*
 * Request carrying one subject type int for portrait subject recognition; only the constructor
 * sets it.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 人像主体识别请求信息
 */
public class PortraitReq extends BaseReq {

  public PortraitReq(int subjectType) {
    this.subjectType = subjectType;
  }

  private int subjectType;
}

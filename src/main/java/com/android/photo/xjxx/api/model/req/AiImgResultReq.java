/*
 * Request carrying only a request id on top of BaseReq's common fields.
 */
package com.android.photo.xjxx.api.model.req;

public class AiImgResultReq extends BaseReq {

  private String requestId;

  public AiImgResultReq(String requestId) {
    this.requestId = requestId;
  }

}

/*
 * Request pairing an existing request id with a style id, on top of BaseReq's common fields.
 */
package com.android.photo.xjxx.api.model.req;

public class AiAbilityResumeReq extends BaseReq {

  private String request_id;
  private int style_id;

  public AiAbilityResumeReq(String request_id, int style_id) {
    this.request_id = request_id;
    this.style_id = style_id;
  }
}

/*
 * Request carrying one camera ability id over BaseReq's common fields.
 */
package com.android.photo.xjxx.api.model.req;

public class CameraStyleListReq extends BaseReq {

  private int aiCameraAbilityId;

  public CameraStyleListReq(int aiCameraAbilityId) {
    this.aiCameraAbilityId = aiCameraAbilityId;
  }
}

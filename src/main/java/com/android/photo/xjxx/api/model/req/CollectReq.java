/*
 * Request naming an ability and a style, with an optional video media id, on top of BaseReq's
 * common fields.
 */
package com.android.photo.xjxx.api.model.req;

public class CollectReq extends BaseReq {

  private int abilityId;
  private int styleId;
  private String videoMediaId;

  public CollectReq(int abilityId, int styleId) {
    // Set to the empty string rather than left null, so the field is never null after this
    // constructor.
    this.videoMediaId = "";
    this.abilityId = abilityId;
    this.styleId = styleId;
  }

  public CollectReq(int abilityId, int styleId, String videoMediaId) {
    this.abilityId = abilityId;
    this.styleId = styleId;
    this.videoMediaId = videoMediaId;
  }
}

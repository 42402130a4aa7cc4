/*
 * Request carrying one AI ability ID for fetching samples, set at construction.
 */
package com.android.photo.xjxx.api.model.req;

public class SampleListReq extends BaseReq {
  private int aiAbilityId;

  public SampleListReq(int aiAbilityId) {
    this.aiAbilityId = aiAbilityId;
  }
}

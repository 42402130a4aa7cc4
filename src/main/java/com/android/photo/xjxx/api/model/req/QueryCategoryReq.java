/*
 * Request holding an AI ability ID and a source type for a category query, both set only at
 * construction.
 */
package com.android.photo.xjxx.api.model.req;

public class QueryCategoryReq extends BaseReq {
  private int aiAbilityId;
  private int fromType;

  public QueryCategoryReq(int aiAbilityId, int fromType) {
    this.aiAbilityId = aiAbilityId;
    this.fromType = fromType;
  }
}

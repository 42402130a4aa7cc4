/*
 * Unpaged request carrying one AI ability ID for fetching the full style list.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询风格列表
 */
public class QueryAllAbilityListReq extends BaseReq {
  /** 生图类型id */
  private int aiAbilityId;

  public QueryAllAbilityListReq(int aiAbilityId) {
    this.aiAbilityId = aiAbilityId;
  }
}

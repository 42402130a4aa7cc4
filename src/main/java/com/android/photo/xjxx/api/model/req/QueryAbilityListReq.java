/*
 * Paged style query by an AI ability ID, with paging passed to the base class. The two-argument
 * constructor leaves aiAbilityId at 0 unless it is set later.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询风格列表
 */
public class QueryAbilityListReq extends BaseQueryReq {
  /** 生图类型id */
  private int aiAbilityId;

  public QueryAbilityListReq() {
  }

  public int getAiAbilityId() {
    return aiAbilityId;
  }

  public void setAiAbilityId(int aiAbilityId) {
    this.aiAbilityId = aiAbilityId;
  }

  public QueryAbilityListReq(Integer pageIndex, Integer pageSize) {
    super(pageIndex, pageSize);
  }

  public QueryAbilityListReq(Integer pageIndex, Integer pageSize,int aiAbilityId) {
    super(pageIndex, pageSize);
    this.aiAbilityId = aiAbilityId;
  }
}

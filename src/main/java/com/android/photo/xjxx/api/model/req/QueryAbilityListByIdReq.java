/*
 * Paged style query keyed by a category ID and an ability ID; the paging values go to the base
 * class.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询风格列表
 */
public class QueryAbilityListByIdReq extends BaseQueryReq {
  /** 生图类型id */
  private int categoryId;
  /**
   * Set only by the four-argument constructor; no accessor exists.
   */
  private int abilityId;

  public QueryAbilityListByIdReq() {
  }

  public int getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public QueryAbilityListByIdReq(Integer pageIndex, Integer pageSize) {
    super(pageIndex, pageSize);
  }

  public QueryAbilityListByIdReq(Integer pageIndex, Integer pageSize,int categoryId,int abilityId) {
    // Chains to the three-argument constructor, which passes paging up and stores categoryId, then
    // adds abilityId.
    this(pageIndex, pageSize,categoryId);
    this.abilityId = abilityId;
  }

  public QueryAbilityListByIdReq(Integer pageIndex, Integer pageSize,int categoryId) {
    super(pageIndex, pageSize);
    this.categoryId = categoryId;
  }
}

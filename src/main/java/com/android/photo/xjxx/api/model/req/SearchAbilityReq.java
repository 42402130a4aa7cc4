/*
 * Paged AI ability search by keyword, ability type and source type, with paging passed to the base
 * class.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 搜索ai能力
 */
public class SearchAbilityReq extends BaseQueryReq {

  /** 生图类型 */
  private int abilityType;
  /** 模糊查询关键字 */
  private String keyword;
  /**
   * Set only by the five-argument constructor; no getter or setter exists.
   */
  private int fromType;

  public SearchAbilityReq() {
  }

  public int getAbilityType() {
    return abilityType;
  }

  public String getKeyword() {
    return keyword;
  }

  public void setAbilityType(int abilityType) {
    this.abilityType = abilityType;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public SearchAbilityReq(Integer pageIndex, Integer pageSize) {
    super(pageIndex, pageSize);
  }

  /**
   * After paging, the argument order is keyword, abilityType, fromType. The two-argument form
   * leaves keyword null and both ints 0.
   */
  public SearchAbilityReq(Integer pageIndex, Integer pageSize,String keyword,int abilityType,int fromType) {
    super(pageIndex, pageSize);
    this.keyword = keyword;
    this.abilityType = abilityType;
    this.fromType = fromType;
  }
}

/*
 * Paged works query filtered by a tab type, with page index and size passed to the base class.
 */
package com.android.photo.xjxx.api.model.req;

public class QueryProductionPageReq extends BaseQueryReq {
  /** 作品页签类型 */
  private int productionTabType;

  public QueryProductionPageReq() {
  }

  public int getProductionTabType() {
    return productionTabType;
  }

  public void setProductionTabType(int productionTabType) {
    this.productionTabType = productionTabType;
  }

  public QueryProductionPageReq(Integer pageIndex, Integer pageSize) {
    super(pageIndex, pageSize);
  }

  /**
   * The two-argument constructor leaves productionTabType at 0; this one sets it alongside paging.
   */
  public QueryProductionPageReq(Integer pageIndex, Integer pageSize,int productionTabType) {
    super(pageIndex, pageSize);
    this.productionTabType = productionTabType;
  }
}

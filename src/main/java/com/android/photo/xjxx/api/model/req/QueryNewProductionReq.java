/*
 * Request carrying one source type int for querying new works, fixed at construction.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 查询新作品
 */
public class QueryNewProductionReq extends BaseReq {

  public QueryNewProductionReq(int fromType) {
    this.fromType = fromType;
  }

  private int fromType;
}

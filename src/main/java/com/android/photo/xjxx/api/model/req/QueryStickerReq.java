/*
 * Request carrying a single category ID for a sticker query, set only by the constructor.
 */
package com.android.photo.xjxx.api.model.req;

public class QueryStickerReq extends BaseReq {
  private int categoryId;

  public QueryStickerReq(int categoryId) {
    this.categoryId = categoryId;
  }
}

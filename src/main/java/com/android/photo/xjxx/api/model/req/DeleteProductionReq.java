/*
 * Request naming one or more media IDs to delete. The single-ID constructor wraps its argument in
 * a new one-element list.
 */
package com.android.photo.xjxx.api.model.req;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 删除作品
 */
public class DeleteProductionReq extends BaseReq {

  private List<String> media_ids;

  public DeleteProductionReq(String media_id) {
    this.media_ids = new ArrayList<>();
    this.media_ids.add(media_id);
  }

  public DeleteProductionReq(List<String> media_ids) {
    // The caller's list is stored by reference, so later changes to it show in this request.
    this.media_ids = media_ids;
  }
}

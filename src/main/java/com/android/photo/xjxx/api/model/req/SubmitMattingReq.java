/*
 * Request for matting with one media ID, a style string taken from the temp argument, and a media
 * ID list stored by reference.
 */
package com.android.photo.xjxx.api.model.req;

import java.util.List;

public class SubmitMattingReq extends BaseReq {
  private String media_id;
  private String style;
  private List<String> mediaList;

  public SubmitMattingReq(String mediaId, String temp, List<String> mediaIds) {
    this.media_id = mediaId;
    this.style = temp;
    this.mediaList = mediaIds;
  }
}

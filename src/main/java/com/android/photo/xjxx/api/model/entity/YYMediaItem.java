/*
 * Describes one photo or video entry: its id, path, resolution, duration, a video flag and a
 * selection flag. The short constructor delegates to the full one with duration 0, an empty
 * resolution and isVideo false. Every new item starts unselected.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class YYMediaItem implements Serializable {
  /**
   * Kept fixed so that serialized items still deserialize after compatible field changes.
   */
  private static final long serialVersionUID = 8682674788506891598L;
  private String mimeType;
  private int photoId;
  private String mediaPath;
  private String resolution; // 图片视频分辨率
  private boolean select;
  private boolean isVideo;
  private long durition;

  public long getDurition() {
    return durition;
  }

  public String getMediaPath() {
    return mediaPath;
  }

  public int getPhotoId() {
    return photoId;
  }

  public String getResolution() {
    return resolution;
  }

  public boolean isSelect() {
    return select;
  }

  public boolean isVideo() {
    return isVideo;
  }

  public void setDurition(long durition) {
    this.durition = durition;
  }

  public void setMediaPath(String mediaPath) {
    this.mediaPath = mediaPath;
  }

  public void setPhotoId(int photoId) {
    this.photoId = photoId;
  }

  public void setResolution(String resolution) {
    this.resolution = resolution;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  public void setVideo(boolean video) {
    isVideo = video;
  }

  @Override
  public String toString() {
    // Prints only photoId and select, so path, type, resolution and duration do not show up in the
    // output.
    return "PhotoItem [photoID=" + photoId + ", select=" + select + "]";
  }

  public YYMediaItem(int photoID, long dateAdded, String mediaPath) {
    this(photoID, dateAdded, mediaPath, 0, "", false);
  }

  public YYMediaItem(int photoID, long dateAdded, String mediaPath, long durition,
      String resolution, boolean isVideo) {
    this.photoId = photoID;
    this.mediaPath = mediaPath;
    this.select = false;
    this.isVideo = isVideo;
    this.durition = durition;
    this.resolution = resolution;
  }
}

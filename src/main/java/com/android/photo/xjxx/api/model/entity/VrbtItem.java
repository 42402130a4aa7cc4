/*
 * Holds one ring-tone record as a Serializable bean: its ids, name, audio and cover URLs, tag,
 * operator, contact string and a playback flag, all with getters and setters. Two methods do more
 * than plain access. getHttpUrl changes the audio URL scheme and writes the result back into the
 * stored field. isSameTag compares the item's tag with a caller's tag, and empty values never
 * match.
 */
package com.android.photo.xjxx.api.model.entity;

import app.support.StringHelper;

import java.io.Serializable;

public class VrbtItem implements Serializable {
  /**
   * Public as well as having a getter and setter, so callers can read and write it without the
   * accessors.
   */
  public int index;
  private String resource_id;
  private String vrbt_id;
  private String name;
  private String tone_url;
  private String image_url;
  /**
   * Starts false and changes only through setPlaying; neither getHttpUrl nor isSameTag reads it.
   */
  private boolean playing;
  private String tag_id;
  private Integer operator_type;
  private String mobile_str;

  public String getHttpUrl() {
    if (StringHelper.isNotEmpty(tone_url) && tone_url.startsWith("https://"))
      tone_url = tone_url.replace("https://", "http://");
    return tone_url;
  }

  public String getImage_url() {
    return image_url;
  }

  public int getIndex() {
    return index;
  }

  public String getMobile_str() {
    return mobile_str;
  }

  public String getName() {
    return name;
  }

  public Integer getOperator_type() {
    return operator_type;
  }

  public String getResource_id() {
    return resource_id;
  }

  public String getTag_id() {
    return tag_id;
  }

  public String getTone_url() {
    return tone_url;
  }

  public String getVrbt_id() {
    return vrbt_id;
  }

  public boolean isPlaying() {
    return playing;
  }

  public boolean isSameTag(String tag) {
    // Two empty values are not treated as equal: an item with no tag never matches, even when the
    // caller also passes an empty tag.
    if (StringHelper.isEmpty(tag) || StringHelper.isEmpty(tag_id)) return false;
    return tag_id.equals(tag);
  }

  public void setImage_url(String image_url) {
    this.image_url = image_url;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setMobile_str(String mobile_str) {
    this.mobile_str = mobile_str;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOperator_type(Integer operator_type) {
    this.operator_type = operator_type;
  }

  public void setPlaying(boolean playing) {
    this.playing = playing;
  }

  public void setResource_id(String resource_id) {
    this.resource_id = resource_id;
  }

  public void setTag_id(String tag_id) {
    this.tag_id = tag_id;
  }

  public void setTone_url(String tone_url) {
    this.tone_url = tone_url;
  }

  public void setVrbt_id(String vrbt_id) {
    this.vrbt_id = vrbt_id;
  }

  @Override
  public String toString() {
    return "VrbtItem{"
        + "index="
        + index
        + ", resource_id='"
        + resource_id
        + '\''
        + ", vrbt_id='"
        + vrbt_id
        + '\''
        + ", name='"
        + name
        + '\''
        + ", tone_url='"
        + tone_url
        + '\''
        + ", image_url='"
        + image_url
        + '\''
        + ", playing="
        + playing
        + ", tag_id='"
        + tag_id
        + '\''
        + ", operator_type="
        + operator_type
        + ", mobile_str='"
        + mobile_str
        + '\''
        + '}';
  }
}

/*
 * Ad source identifiers coded 1 to 10, plus 20 for 应用内. The SparseArray indexes them by code when
 * the class loads. toString yields the code, so concatenation prints 应用内 as "20" rather than its
 * name.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumAdType {
  /**
   * 穿山甲
   */
  穿山甲(1),
  /**
   * 谷歌
   */
  谷歌(2),
  /**
   * 广点通
   */
  广点通(3),
  /**
   * 聚合
   */
  聚合(4),
  /**
   * 京东
   */
  京东(5),
  /**
   * 穿山甲_广点通
   */
  穿山甲_广点通(6),
  /**
   * 快手
   */
  快手(7),
  /**
   * 百度
   */
  百度(8),
  /**
   * 华为
   */
  华为(9),

  /**
   * VIVO
   */
  VIVO(10),
  /**
   * 应用内
   */
  应用内(20);

  private int value;

  private EnumAdType(int value) {
    this.value = value;
  }

  private static final SparseArray<EnumAdType> valueMap = new SparseArray<>();

  static {
    for (EnumAdType v : values()) {
      valueMap.put(v.value, v);
    }
  }

  public int getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

}

/*
 * Outcomes of an order attempt, coded 1 to 4. toString returns the code, and the static
 * SparseArray maps each code back to its constant.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumOrderResult {
  直接设置(1),
  订购成功(2),
  订购失败(3),
  取消订购(4);

  private int value;

  private EnumOrderResult(int value) {
    this.value = value;
  }

  private static final SparseArray<EnumOrderResult> valueMap =
      new SparseArray<EnumOrderResult>();

  static {
    for (EnumOrderResult v : values()) {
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

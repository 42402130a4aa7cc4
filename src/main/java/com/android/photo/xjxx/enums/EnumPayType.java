/*
 * Payment channels coded 1 to 3. toString returns the code, so 微信 prints as "3", and valueMap
 * indexes the constants by it.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumPayType {
  运营商(1),
  支付宝(2),
  微信(3);

  private int value;

  private EnumPayType(int value) {
    this.value = value;
  }

  private static final SparseArray<EnumPayType> valueMap = new SparseArray<EnumPayType>();

  static {
    for (EnumPayType v : values()) {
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

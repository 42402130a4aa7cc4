/*
 * Five type codes, 1 to 5 in declaration order. toString returns the number, so HZ_VRBT becomes
 * "5" when concatenated, and valueMap holds each constant under its code.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * 类型
 */
public enum EnumMobileOCType {

    HZ_CRBT(1),
    SW_CRBT(2),
    HZ_TONE(3),
    SW_TONE(4),
    HZ_VRBT(5);


    private int value;

    private EnumMobileOCType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumMobileOCType> valueMap = new SparseArray<EnumMobileOCType>();

    static {
        for (EnumMobileOCType v : values()) {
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

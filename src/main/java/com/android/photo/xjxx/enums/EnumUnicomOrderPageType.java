/*
 * Order page layouts coded 1 (默认), 2 (全屏) and 3 (新样式). toString returns the code, and each
 * constant is stored in a SparseArray under it at class load.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumUnicomOrderPageType {

    默认(1),
    全屏(2),
    新样式(3);

    private int value;

    private EnumUnicomOrderPageType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumUnicomOrderPageType> valueMap = new SparseArray<EnumUnicomOrderPageType>();

    static {
        for (EnumUnicomOrderPageType v : values()) {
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

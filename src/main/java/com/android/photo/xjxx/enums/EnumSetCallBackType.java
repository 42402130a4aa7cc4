/*
 * Two callback modes, HandleClick (1) and ShowAdTip (2). toString gives the number instead of the
 * name, and the static SparseArray keys each constant by it.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * 回调方式设置
 */
public enum EnumSetCallBackType {
    HandleClick(1), ShowAdTip(2);

    private int value;

    private EnumSetCallBackType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSetCallBackType> valueMap = new SparseArray<>();

    static {
        for (EnumSetCallBackType v : values()) {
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

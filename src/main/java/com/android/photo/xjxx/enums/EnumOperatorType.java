/*
 * Operator categories coded 1 to 4, with 无卡 as 4. toString and the static SparseArray both use the
 * code, not the constant name.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * @description 运营商
 */
public enum EnumOperatorType {
    移动(1),
    联通(2),
    电信(3),
    无卡(4);

    private int value;

    EnumOperatorType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumOperatorType> valueMap = new SparseArray<>();

    static {
        for (EnumOperatorType v : values()) {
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

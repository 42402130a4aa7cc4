/*
 * Two login modes coded 1 (订购) and 2 (登录). toString gives the code, and the static SparseArray
 * indexes both constants by it.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

//登录枚举
public enum EnumLoginType {
    //登录类型
    订购(1),
    登录(2);

    private int value;

    EnumLoginType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumLoginType> valueMap = new SparseArray<EnumLoginType>();

    static {
        for (EnumLoginType v : values()) {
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

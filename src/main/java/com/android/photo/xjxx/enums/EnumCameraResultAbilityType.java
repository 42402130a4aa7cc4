/*
 * Camera result adjustments coded 1 to 6. Each constant is stored in a SparseArray by code at
 * class load, and toString returns the code, so 贴纸 prints as "6".
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumCameraResultAbilityType {
    /**
     * 智能美颜
     */
    智能美颜(1),
    /**
     * 大眼
     */
    大眼(2),
    /**
     * 瘦脸
     */
    瘦脸(3),
    /**
     * 磨皮
     */
    磨皮(4),
    /**
     * 美白
     */
    美白(5),
    /**
     * 贴纸
     */
    贴纸(6);

    private int value;

    private EnumCameraResultAbilityType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumCameraResultAbilityType> valueMap = new SparseArray<>();

    static {
        for (EnumCameraResultAbilityType v : values()) {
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

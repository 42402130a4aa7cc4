/*
 * Pairs each help mode with a code (1857, 1858) and a value (1, 2). valueMap is keyed by code
 * rather than value, and toString also returns the code.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * ai帮助类型
 */
public enum EnumAIHelpType {

    AI帮我写(1857, 1),
    AI扩写(1858, 2);

    private int code;
    private int value;

    private EnumAIHelpType(int code, int value) {
        this.code = code;
        this.value = value;
    }

    private static final SparseArray<EnumAIHelpType> valueMap = new SparseArray<>();

    static {
        for (EnumAIHelpType v : values()) {
            valueMap.put(v.code, v);
        }
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

}

/*
 * Lists the kinds of user-profile edit, each tied to a fixed int code; toString returns that code
 * as text, so 头像 prints as "3".
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * 修改用户信息类型
 */
public enum EnumUserEditType {

    /**
     * 昵称1
     */
    昵称(1),

    /**
     * 简介2
     */
    简介(2),

    /**
     * 头像3
     */
    头像(3),

    /**
     * 性别4
     */
    性别(4),

    /**
     * 出生日期5
     */
    出生日期(5),

    ;
    private final int code;

    EnumUserEditType(int code) {
        this.code = code;
    }

    /**
     * Maps each code to its constant and is filled once by the static block when the enum class
     * loads.
     */
    private static final SparseArray<EnumUserEditType> byCode = new SparseArray<>();

    static {
        for (EnumUserEditType enumItem : EnumUserEditType.values()) {
            byCode.put(enumItem.code, enumItem);
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}

/*
 * Lists payment outcomes with int codes 1 to 7; toString returns the code, so 成功 prints as "4".
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * 支付状态
 */
public enum EnumWebPayStatus {

    /**
     * 不支持
     */
    不支持(1),

    /**
     * 直接设置
     */
    直接设置(2),

    /**
     * 取消
     */
    取消(3),

    /**
     * 成功
     */
    成功(4),

    /**
     * 支付失败
     */
    支付失败(5),

    /**
     * 其它失败
     */
    其它失败(6),

    /**
     * 强制签约
     */
    强制签约(7),

    ;

    private final int code;

    EnumWebPayStatus(int code) {
        this.code = code;
    }

    /**
     * Keyed by code and filled at class load; a duplicate code would make the later constant
     * replace the earlier one.
     */
    private static final SparseArray<EnumWebPayStatus> byCode = new SparseArray<>();

    static {
        for (EnumWebPayStatus enumItem : EnumWebPayStatus.values()) {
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

/*
 * Lists the places an order can start or be cancelled from, each tied to an int code. The codes
 * run 1 to 11, plus 1001, and toString returns the code as text, so 会员中心 prints as "7".
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

/**
 * 订购位置
 */
public enum EnumWebPayOrderScene {

    /**
     * 取消订购
     */
    取消订购(1),

    /**
     * 取消运营商支付
     */
    取消运营商支付(2),

    /**
     * 运营商支付失败
     */
    运营商支付失败(3),

    /**
     * 订购互联网主套餐
     */
    订购互联网主套餐(4),

    /**
     * 取消互联网主套餐支付
     */
    取消互联网主套餐支付(5),

    /**
     * 浮动订购入口
     */
    浮动订购入口(6),

    /**
     * 会员中心
     */
    会员中心(7),

    /**
     * 详情页套餐入口
     */
    详情页套餐入口(8),

    /**
     * 多选套餐
     */
    多选套餐(9),

    /**
     * 取消多选套餐
     */
    取消多选套餐(10),

    /**
     * 冷启动订购入口
     */
    冷启动订购入口(11),

    /**
     * 仅付费功能弹窗
     */
    仅付费功能弹窗(1001),

    ;

    private final int code;

    EnumWebPayOrderScene(int code) {
        this.code = code;
    }

    /**
     * Filled once at class load with code-to-constant pairs, so codes must stay distinct, because
     * a repeated code would overwrite the earlier constant's entry.
     */
    private static final SparseArray<EnumWebPayOrderScene> byCode = new SparseArray<>();

    static {
        for (EnumWebPayOrderScene enumItem : EnumWebPayOrderScene.values()) {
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

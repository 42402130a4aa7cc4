/*
 * Ad placements identified by non-contiguous integer codes. fromValue maps a code back to its
 * constant through the SparseArray filled when the class loads.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumAdShowType {
    开屏(1),
    详情页沉浸式视频(3),
    铃声列表信息流(9),
    解锁功能激励视频(20),
    首页插屏(40),
    视频图片列表信息流(41),
    新用户特权弹窗激励视频(62),
    其他tab页插屏(63),
    详情页退出插屏(64),
    我的tab插屏(66),
    横屏视频图片信息流(67),
    搜索返回插屏(68),
    分类banner(69),
    仅付费解锁激励视频(71),
    激励后插屏(72),
    第二开屏(73),
    关闭特权后插屏(74);

    private int value;

    private EnumAdShowType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumAdShowType> valueMap = new SparseArray<>();

    static {
        for (EnumAdShowType v : values()) {
            valueMap.put(v.value, v);
        }
    }

    /**
     * Codes not listed fall back to 开屏 rather than null. For example, fromValue(2) returns 开屏
     * because 2 is unused.
     */
    public static EnumAdShowType fromValue(int value) {
        EnumAdShowType rs = valueMap.get(Integer.valueOf(value));
        if (rs == null)
            return 开屏;
        return rs;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

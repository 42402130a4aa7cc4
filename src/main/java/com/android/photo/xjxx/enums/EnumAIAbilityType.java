/*
 * Enumerates the AI features, each with a display label and an integer code, and maps codes back
 * to constants. Labels are read from string resources through GlobalApp's context when the enum
 * class first loads. That context must exist by then, and the labels keep the locale active at
 * that moment. A static SparseArray indexes every constant by code for fromValue.
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

/**
 * Codes run from 1 to 30 with 12 unused. They are all distinct, so no constant overwrites another
 * in valueMap.
 */
public enum EnumAIAbilityType {
    /**
     * 时光相机
     */
    时光相机(GlobalApp.getAppContext().getResources().getString(R.string.time_camera), 1),
    /**
     * 漫画风
     */
    漫画风(GlobalApp.getAppContext().getResources().getString(R.string.cartoon), 2),
    /**
     * AI表情包
     */
    AI表情包(GlobalApp.getAppContext().getResources().getString(R.string.ai_emotion), 3),
    /**
     * 照片修复
     */
    照片修复(GlobalApp.getAppContext().getResources().getString(R.string.photo_repair), 4),
    /**
     * 智能美颜
     */
    智能美颜(GlobalApp.getAppContext().getResources().getString(R.string.beauty), 5),
    /**
     * 证件照
     */
    证件照(GlobalApp.getAppContext().getResources().getString(R.string.formal_photo), 6),
    /**
     * AI写真
     */
    AI写真(GlobalApp.getAppContext().getResources().getString(R.string.ai_photography), 7),
    /**
     * 照片跳舞
     */
    照片跳舞(GlobalApp.getAppContext().getResources().getString(R.string.photo_dance), 8),
    /**
     * 照片说唱
     */
    照片说唱(GlobalApp.getAppContext().getResources().getString(R.string.photo_rap), 9),
    /**
     * 迪士尼特效
     */
    迪士尼特效(GlobalApp.getAppContext().getResources().getString(R.string.disney), 10),
    /**
     * 发型编辑
     */
    发型编辑(GlobalApp.getAppContext().getResources().getString(R.string.hair_edit), 11),
    /**
     * 人像抠图
     */
    人像抠图(GlobalApp.getAppContext().getResources().getString(R.string.people_matting), 13),
    /**
     * 创作模版
     */
    创作模版(GlobalApp.getAppContext().getResources().getString(R.string.create_template), 14),
    /**
     * AI拥抱
     */
    AI拥抱(GlobalApp.getAppContext().getResources().getString(R.string.ai_hug), 15),
    /**
     * AI动态表情包
     */
    AI动态表情包(GlobalApp.getAppContext().getResources().getString(R.string.ai_dynamic_emote), 16),
    /**
     * 动态写真
     */
    动态写真(GlobalApp.getAppContext().getResources().getString(R.string.dynamic_photography), 17),
    /**
     * 魔法消除
     */
    魔法消除(GlobalApp.getAppContext().getResources().getString(R.string.magic_clear), 18),
    /**
     * 魔法换装
     */
    魔法换装(GlobalApp.getAppContext().getResources().getString(R.string.magic_replace), 19),
    /**
     * 拼图
     */
    拼图(GlobalApp.getAppContext().getResources().getString(R.string.puzzle), 20),
    /**
     * 贴纸
     */
    贴纸(GlobalApp.getAppContext().getResources().getString(R.string.sticker), 21),
    /**
     * 发型检测
     */
    发型检测(GlobalApp.getAppContext().getResources().getString(R.string.hair_check), 22),
    /**
     * 相机
     */
    相机(GlobalApp.getAppContext().getResources().getString(R.string.camera), 23),
    /**
     * AI穿搭
     */
    AI穿搭(GlobalApp.getAppContext().getResources().getString(R.string.ai_clothes), 24),
    /**
     * 手势舞
     */
    手势舞(GlobalApp.getAppContext().getResources().getString(R.string.finger_dance), 25),
    /**
     * 图生视频
     */
    图生视频(GlobalApp.getAppContext().getResources().getString(R.string.photo_video), 26),
    /**
     * 文生图
     */
    文生图(GlobalApp.getAppContext().getResources().getString(R.string.text_photo), 27),
    /**
     * AI提示词
     */
    AI提示词(GlobalApp.getAppContext().getResources().getString(R.string.ai_word), 28),

    /**
     * 文生视频
     */
    文生视频(GlobalApp.getAppContext().getResources().getString(R.string.text_make_video), 29),

    /**
     * 视频换装
     */
    视频换装(GlobalApp.getAppContext().getResources().getString(R.string.video_dress), 30);

    private int value;
    private String label;

    private EnumAIAbilityType(String label, int value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Filled in the static block below, which runs after all constants exist.
     */
    private static final SparseArray<EnumAIAbilityType> valueMap = new SparseArray<>();

    static {
        for (EnumAIAbilityType v : values()) {
            valueMap.put(v.value, v);
        }
    }

    /**
     * Unknown codes fall back to the first constant instead of null. fromValue(12) or fromValue(0)
     * returns 时光相机, while fromValue(7) returns AI写真.
     */
    public static EnumAIAbilityType fromValue(int value) {
        // Integer.valueOf is unboxed again for SparseArray.get(int), so the lookup uses the plain
        // int key.
        EnumAIAbilityType rs = valueMap.get(Integer.valueOf(value));
        if (rs == null)
            return 时光相机;
        return rs;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the code, so concatenating 智能美颜 into a string gives "5", not the constant name;
     * name() gives the name.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }

}

/*
 * Sources of an order, coded 0 for 未知, 23 for 设视频彩铃, and 100 upward for AI features. 121 is
 * skipped between 文生图 (120) and 文生视频 (122). Every constant is indexed in a SparseArray by code at
 * class load. toString returns the code, so 视频换装 prints as "123".
 */
package com.android.photo.xjxx.enums;

import android.util.SparseArray;

public enum EnumOrderFrom {
  未知(0),
  设视频彩铃(23),

  /**
   * 漫画风
   */
  漫画风(100),
  /**
   * 表情编辑
   */
  表情编辑(101),
  /**
   * AI写真
   */
  AI写真(102),
  /**
   * 时光相机
   */
  时光相机(103),
  /**
   * 画质超清
   */
  画质超清(104),
  /**
   * 智能美颜
   */
  智能美颜(105),
  /**
   * 模版创作
   */
  模版创作(106),
  /**
   * 照片跳舞
   */
  照片跳舞(107),
  /**
   * 照片说唱
   */
  照片说唱(108),
  /**
   * 迪士尼特效
   */
  迪士尼特效(109),
  /**
   * 人像抠图
   */
  人像抠图(110),
  /**
   * AI拥抱
   */
  AI拥抱(111),
  /**
   * AI表情包
   */
  AI表情包(112),
  /**
   * 动态写真
   */
  动态写真(113),
  /**
   * 魔法消除
   */
  魔法消除(114),
  /**
   * 魔法换装
   */
  魔法换装(115),
  /**
   * 发型编辑
   */
  发型编辑(116),
  /**
   * 拼图
   */
  拼图(117),
  /**
   * 发型检测
   */
  发型检测(118),
  /**
   * 贴纸
   */
  贴纸(119),
  /**
   * 文生图
   */
  文生图(120),
  /**
   * 文生视频
   */
  文生视频(122),
  /**
   * 视频换装
   */
  视频换装(123);

  private int value;

  private EnumOrderFrom(int value) {
    this.value = value;
  }

  private static final SparseArray<EnumOrderFrom> valueMap =
      new SparseArray<EnumOrderFrom>();

  static {
    for (EnumOrderFrom v : values()) {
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

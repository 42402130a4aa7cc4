/*
 * Describes one purchasable package shown for payment: its product id, operator, display texts,
 * current and original price, plus a selected flag. Prices are kept as strings, so no arithmetic
 * or formatting happens here. toString writes all eight fields.
 */
package com.android.photo.xjxx.api.model.entity;

public class WebPayMeal {
  private int operator_type; //	运营商
  /**
   * Being an int, it stays 0 until setCharge_product_id is called, so an unset id cannot be told
   * apart from a real id of 0.
   */
  private int charge_product_id; //	套餐产品ID
  private String corner_mark; //	角标
  private String meal_name; //	名称
  /**
   * Both fees are free-form strings, so comparing the current price with the original one needs
   * the caller to parse them first.
   */
  private String cur_fee; //	现价
  private String ori_fee; //	原价
  private String meal_desc; //	描述

  /**
   * Defaults to false and changes only through setSelected; nothing in this class keeps just one
   * meal selected among several.
   */
  private boolean selected; // 是否被选中

  public int getCharge_product_id() {
    return charge_product_id;
  }

  public String getCorner_mark() {
    return corner_mark;
  }

  public String getCur_fee() {
    return cur_fee;
  }

  public String getMeal_desc() {
    return meal_desc;
  }

  public String getMeal_name() {
    return meal_name;
  }

  public int getOperator_type() {
    return operator_type;
  }

  public String getOri_fee() {
    return ori_fee;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setCharge_product_id(int charge_product_id) {
    this.charge_product_id = charge_product_id;
  }

  public void setCorner_mark(String corner_mark) {
    this.corner_mark = corner_mark;
  }

  public void setCur_fee(String cur_fee) {
    this.cur_fee = cur_fee;
  }

  public void setMeal_desc(String meal_desc) {
    this.meal_desc = meal_desc;
  }

  public void setMeal_name(String meal_name) {
    this.meal_name = meal_name;
  }

  public void setOperator_type(int operator_type) {
    this.operator_type = operator_type;
  }

  public void setOri_fee(String ori_fee) {
    this.ori_fee = ori_fee;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public String toString() {
    return "WebPayMeal{"
        + "operator_type="
        + operator_type
        + ", charge_product_id="
        + charge_product_id
        + ", corner_mark='"
        + corner_mark
        + '\''
        + ", meal_name='"
        + meal_name
        + '\''
        + ", cur_fee='"
        + cur_fee
        + '\''
        + ", ori_fee='"
        + ori_fee
        + '\''
        + ", meal_desc='"
        + meal_desc
        + '\''
        + ", selected='"
        + selected
        + '\''
        + '}';
  }
}

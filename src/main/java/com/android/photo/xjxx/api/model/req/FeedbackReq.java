/*
 * Builds a user feedback submission. Content, contact number and enabled permissions come from the
 * caller, while type, submit source and device code default to 1. On some devices the constructor
 * also records a companion app's version code, and elsewhere leaves it empty.
 */
package com.android.photo.xjxx.api.model.req;

import app.support.DeviceInfo;

/**
 * Description: 用户反馈提交请求数据
 */
public class FeedbackReq extends BaseReq {
  /**
   * These initializers run for both constructors, so each default holds unless a setter changes
   * it.
   */
  private int type = 1;//反馈类型
  private int submit_from = 1;//提交来源
  private int ex_code = 1;//机型code
  /**
   * Stays the empty string unless the three-argument constructor finds DeviceInfo.isVivo() true.
   * No getter or setter touches it.
   */
  private String iHouseVerCode = "";//i 管家 vercode
  private String content;//反馈内容
  private String contact_number;//联系电话
  private String permission;//开启的系统权限
  private boolean install_helper;//是否安装了助手
  /**
   * Starts at 0 under both constructors; only setUser_advice_type changes it.
   */
  private int user_advice_type;//反馈类型

  public FeedbackReq() {
  }

  public FeedbackReq(String content, String contact_number, String permission) {
    this.content = content;
    this.contact_number = contact_number;
    this.permission = permission;
    // Only this branch fills iHouseVerCode, and the version code is stored as its decimal text, so
    // 123 becomes "123".
    if (DeviceInfo.isVivo()) {
      iHouseVerCode = String.valueOf(DeviceInfo.getVersionCode("com.iqoo.secure"));
    }
    // Matches the field default; the no-arg constructor also leaves it false.
    this.install_helper = false;
  }

  public String getContact_number() {
    return contact_number;
  }

  public String getContent() {
    return content;
  }

  public int getEx_code() {
    return ex_code;
  }

  public String getPermission() {
    return permission;
  }

  public int getSubmit_from() {
    return submit_from;
  }

  public int getType() {
    return type;
  }

  public int getUser_advice_type() {
    return user_advice_type;
  }

  public boolean isInstall_helper() {
    return install_helper;
  }

  public void setContact_number(String contact_number) {
    this.contact_number = contact_number;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setEx_code(int ex_code) {
    this.ex_code = ex_code;
  }

  public void setInstall_helper(boolean install_helper) {
    this.install_helper = install_helper;
  }

  public void setPermission(String permission) {
    this.permission = permission;
  }

  public void setSubmit_from(int submit_from) {
    this.submit_from = submit_from;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUser_advice_type(int user_advice_type) {
    this.user_advice_type = user_advice_type;
  }
}

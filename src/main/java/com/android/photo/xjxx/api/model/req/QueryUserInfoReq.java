/*
 * Request for user info carrying three flags: next-day user, seven-day user and VIP. The
 * User-based constructor copies the mobile and VIP flag from that user. The two day flags stay
 * false until their setters are called, and toString prints only the flags.
 */
package com.android.photo.xjxx.api.model.req;

import com.android.photo.xjxx.api.model.entity.User;

/**
 * Description: 查询用户信息
 */
public class QueryUserInfoReq extends BaseReq {

  private static final long serialVersionUID = 1L;

  /** 是否是第二天用户 */
  private boolean second_day_user;
  /** 是否7天用户 */
  private boolean seven_day_user;
  /** vip用户 */
  private boolean vip_user;

  public QueryUserInfoReq() {
  }

  /**
   * Calls methods on user directly, so passing null throws a NullPointerException.
   */
  public QueryUserInfoReq(User user) {
    this.mobile = user.getMobile();
    this.vip_user = user.isVip_user();
  }

  /** 是否是第二天用户 */
  public boolean getSecond_day_user() {
    return second_day_user;
  }

  /** 是否7天用户 */
  public boolean getSeven_day_user() {
    return seven_day_user;
  }

  /** vip用户 */
  public boolean getVip_user() {
    return vip_user;
  }

  /**
   * 是否是第二天用户
   */
  public void setSecond_day_user(boolean second_day_user) {
    this.second_day_user = second_day_user;
  }

  /**
   * 是否7天用户
   */
  public void setSeven_day_user(boolean seven_day_user) {
    this.seven_day_user = seven_day_user;
  }

  /** vip用户 */
  public void setVip_user(boolean vip_user) {
    this.vip_user = vip_user;
  }

  @Override
  public String toString() {
    return "QueryUserInfoReq{" +
        "vip_user=" + vip_user +
        ", second_day_user=" + second_day_user +
        ", seven_day_user=" + seven_day_user +
        '}';
  }
}

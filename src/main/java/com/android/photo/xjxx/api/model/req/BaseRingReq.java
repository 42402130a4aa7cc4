/*
 * Base for ring-related requests, separate from BaseReq (it does not extend it) and with its own
 * field set, including imei, imsi, adid and aid. Both constructors fill the same 21 fields from
 * NativeInputValidator, OaidHelper, UserSession, PrefsStore and Build. The no-argument form asks
 * NetworkUtil for the network type using GlobalApp's context, while the other form takes it from
 * the caller. apn, home_columns_ids, like_column_ids, last_update_time and sid stay null until
 * their setters run.
 */
package com.android.photo.xjxx.api.model.req;


import app.common.UserSession;

import app.support.NativeInputValidator;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;

import com.android.photo.xjxx.app.GlobalApp;
import com.efs.sdk.base.core.util.NetworkUtil;

import java.io.Serializable;

public class BaseRingReq implements Serializable {
  private String api_key;
  private String api_secret;
  private String net_type;
  /**
   * Both constructors set it to the empty string, so it is not null unless setImsi(null) is
   * called.
   */
  private String imsi;
  /**
   * Stored and sent as the string "v33"; setSversion is the only way to change it.
   */
  private String sversion;
  private String version;
  private String udid;
  private String oaid;
  private String osid;
  /**
   * Filled from OaidHelper.getDeviceId, the same source BaseReq uses for device_id, but here the
   * value goes out under the name imei.
   */
  private String imei;
  private boolean new_user;
  /**
   * adid comes from "market_ad_id" and aid from "tt_ad_id", two separate preference keys, so the
   * two fields can differ.
   */
  private String adid;
  private String adv_channel;
  private String os_version;
  private String model;
  private String home_columns_ids;
  private String like_column_ids;
  private String account_id;
  private String apn;
  private String last_update_time;
  private String sid;
  /**
   * Protected so subclasses can overwrite the mobile number directly; every other field needs its
   * setter.
   */
  protected String mobile;
  private int operator_type;
  private int preferent_type;
  private String aid;

  private boolean teen_mode;

  /**
   * Keep the two constructors in step: a field added to one must be added to the other, or
   * requests built through the other constructor send it as null or 0.
   */
  public BaseRingReq() {
    api_key = NativeInputValidator.getApiKey();
    api_secret = NativeInputValidator.getApiSecret();
    net_type = NetworkUtil.getNetworkType(GlobalApp.getAppContext());
    osid = "Android";
    imei = OaidHelper.getInstance().getDeviceId();
    imsi = "";
    sversion = "v33";
    version = OaidHelper.getInstance().getVersionName();
    operator_type = UserSession.getInstance().getOperatorType();
    udid = OaidHelper.getInstance().getOaid();
    oaid = OaidHelper.getInstance().getOaid();
    mobile = UserSession.getInstance().getMobile();
    new_user = UserSession.getInstance().isNewUser();
    // The plain release string, without the DeviceInfo suffix that BaseReq appends.
    os_version = android.os.Build.VERSION.RELEASE;
    model = android.os.Build.MODEL;
    account_id = PrefsStore.getInstance().getString("tt_account_id");
    adv_channel = PrefsStore.getInstance().getString("tt_channel");

    adid = PrefsStore.getInstance().getString("market_ad_id");
    aid = PrefsStore.getInstance().getString("tt_ad_id");
    preferent_type = 0;
    teen_mode = PrefsStore.getInstance().getBoolean("is_teen_mode");
  }

  /**
   * Does not touch NetworkUtil or GlobalApp, so the network type is exactly what the caller
   * passes, null included.
   */
  public BaseRingReq(String net_type) {
    api_key = NativeInputValidator.getApiKey();
    api_secret = NativeInputValidator.getApiSecret();
    version = OaidHelper.getInstance().getVersionName();
    udid = OaidHelper.getInstance().getOaid();
    oaid = OaidHelper.getInstance().getOaid();
    imei = OaidHelper.getInstance().getDeviceId();
    this.net_type = net_type;
    osid = "Android";
    imsi = "";
    sversion = "v33";
    operator_type = UserSession.getInstance().getOperatorType();
    mobile = UserSession.getInstance().getMobile();
    new_user = UserSession.getInstance().isNewUser();
    os_version = android.os.Build.VERSION.RELEASE;
    model = android.os.Build.MODEL;
    account_id = PrefsStore.getInstance().getString("tt_account_id");
    adv_channel = PrefsStore.getInstance().getString("tt_channel");
    adid = PrefsStore.getInstance().getString("market_ad_id");
    aid = PrefsStore.getInstance().getString("tt_ad_id");
    preferent_type = 0;
    // Like account_id and adv_channel, read from the same preference key as in BaseReq, so both
    // request families report the same stored value.
    teen_mode = PrefsStore.getInstance().getBoolean("is_teen_mode");
  }

  public String getAccount_id() {
    return account_id;
  }

  public String getAdid() {
    return adid;
  }

  public String getAdv_channel() {
    return adv_channel;
  }

  public String getAid() {
    return aid;
  }

  public String getApi_key() {
    return api_key;
  }

  public String getApi_secret() {
    return api_secret;
  }

  public String getApn() {
    return apn;
  }

  public String getHome_columns_ids() {
    return home_columns_ids;
  }

  public String getImei() {
    return imei;
  }

  public String getImsi() {
    return imsi;
  }

  public String getLast_update_time() {
    return last_update_time;
  }

  public String getLike_column_ids() {
    return like_column_ids;
  }

  public String getMobile() {
    return mobile;
  }

  public String getModel() {
    return model;
  }

  public String getNet_type() {
    return net_type;
  }

  public String getOaid() {
    return oaid;
  }

  public int getOperator_type() {
    return operator_type;
  }

  public String getOs_version() {
    return os_version;
  }

  public String getOsid() {
    return osid;
  }

  public int getPreferent_type() {
    return preferent_type;
  }

  public String getSid() {
    return sid;
  }

  public String getSversion() {
    return sversion;
  }

  public String getUdid() {
    return udid;
  }

  public String getVersion() {
    return version;
  }

  public boolean isNew_user() {
    return new_user;
  }

  public boolean isTeen_mode() {
    return teen_mode;
  }

  public void setAccount_id(String account_id) {
    this.account_id = account_id;
  }

  public void setAdid(String adid) {
    this.adid = adid;
  }

  public void setAdv_channel(String adv_channel) {
    this.adv_channel = adv_channel;
  }

  public void setAid(String aid) {
    this.aid = aid;
  }

  public void setApi_key(String api_key) {
    this.api_key = api_key;
  }

  public void setApi_secret(String api_secret) {
    this.api_secret = api_secret;
  }

  public void setApn(String apn) {
    this.apn = apn;
  }

  public void setHome_columns_ids(String home_columns_ids) {
    this.home_columns_ids = home_columns_ids;
  }

  public void setImei(String imei) {
    this.imei = imei;
  }

  public void setImsi(String imsi) {
    this.imsi = imsi;
  }

  public void setLast_update_time(String last_update_time) {
    this.last_update_time = last_update_time;
  }

  public void setLike_column_ids(String like_column_ids) {
    this.like_column_ids = like_column_ids;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setNet_type(String net_type) {
    this.net_type = net_type;
  }

  public void setNew_user(boolean new_user) {
    this.new_user = new_user;
  }

  public void setOaid(String oaid) {
    this.oaid = oaid;
  }

  public void setOperator_type(int operator_type) {
    this.operator_type = operator_type;
  }

  public void setOs_version(String os_version) {
    this.os_version = os_version;
  }

  public void setOsid(String osid) {
    this.osid = osid;
  }

  public void setPreferent_type(int preferent_type) {
    this.preferent_type = preferent_type;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  public void setSversion(String sversion) {
    this.sversion = sversion;
  }

  public void setTeen_mode(boolean teen_mode) {
    this.teen_mode = teen_mode;
  }

  public void setUdid(String udid) {
    this.udid = udid;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * Unboxes its argument, so passing null throws NullPointerException; an int argument picks the
   * int overload instead.
   */
  public void setOperator_type(Integer operator_type) {
    this.operator_type = operator_type;
  }
}

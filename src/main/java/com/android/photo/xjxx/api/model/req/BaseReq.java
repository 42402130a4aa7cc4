/*
 * Builds the common body of most requests as a Serializable bean. Its constructor reads app keys,
 * device ids, network type, OS and model data, session state and stored attribution values from
 * OaidHelper, DeviceInfo, NetworkUtil, UserSession and PrefsStore. Subclasses add their own fields
 * and inherit all of these. Each request therefore carries the values as they were when it was
 * built: later changes to the session or preferences reach only requests created afterwards, or
 * fields reset through setters. The rest is getters, setters and toString.
 */
package com.android.photo.xjxx.api.model.req;


import app.common.UserSession;

import app.support.DeviceInfo;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;

import com.android.photo.xjxx.app.GlobalApp;
import com.efs.sdk.base.core.util.NetworkUtil;

import java.io.Serializable;

public class BaseReq implements Serializable {
  private String api_key;
  private String api_secret;
  private String api_url_version;
  /**
   * Filled from the same getOaid call as oaid, so the two fields hold the same value unless a
   * setter changes one of them.
   */
  private String udid;
  private String oaid;
  private String device_id;
  /**
   * Protected like rom_version, uid, mobile and new_user, so subclasses can assign it directly
   * instead of going through setGender.
   */
  protected int gender;
  private String mac_address;
  private String net_type;
  private String osid;
  private String version;
  private String package_name;
  private String os_version;
  protected String rom_version;
  private String model;
  protected String uid;
  /**
   * An int that the constructor always sets to 17, while BaseRingReq sends its sversion as the
   * string "v33".
   */
  private int sversion;
  protected String mobile;
  protected boolean new_user;
  /**
   * Always 0 after construction; only setPreferent_type changes it.
   */
  private int preferent_type;
  private boolean teen_mode; // 青少年模式
  private String account_id;
  private String adv_channel;
  private int operator_type;
  private boolean first_start;
  private int jump_ability_type;
  private String pid;
  private String android_id; // 设备id
  /**
   * Boxed, so it can hold null if set through setVip(null).
   */
  private Boolean vip; //是否vip

  /**
   * Needs GlobalApp's context and the OaidHelper, UserSession, PrefsStore and PrefsStore singletons
   * to be ready, since every field is read here. api_url_version, mac_address and gender are not
   * set and stay null or 0.
   */
  public BaseReq() {
    // Key and secret come from OaidHelper here, whereas BaseRingReq reads them from
    // NativeInputValidator, so the two request families take credentials from different sources.
    api_key = OaidHelper.getInstance().getApiKey();
    api_secret = OaidHelper.getInstance().getApiSecret();
    osid = "Android";
    version = OaidHelper.getInstance().getVersionName();
    udid = OaidHelper.getInstance().getOaid();
    oaid = OaidHelper.getInstance().getOaid();
    device_id = OaidHelper.getInstance().getDeviceId();
    // Read once here; if the network changes before the request is sent, the stored type stays the
    // old one unless setNet_type is called.
    net_type = NetworkUtil.getNetworkType(GlobalApp.getAppContext());
    package_name = OaidHelper.getInstance().getPackageName();
    // Unlike BaseRingReq, the release string gets the DeviceInfo suffix, e.g. "13" followed by
    // defaultValue.
    os_version = android.os.Build.VERSION.RELEASE + DeviceInfo.defaultValue;
    rom_version = DeviceInfo.getRomVersion();
    model = android.os.Build.MODEL;
    uid = OaidHelper.getInstance().getUid();
    sversion = 17;
    // Mobile and operator type are copied from UserSession at construction, so a login that
    // happens after the request is built does not update them; use setMobile or setOperator_type
    // instead.
    mobile = UserSession.getInstance().getMobile();
    new_user = UserSession.getInstance().isNewUser();
    preferent_type = 0;
    // These preference keys must match the ones under which the values are stored; BaseRingReq
    // reads the same "is_teen_mode", "tt_account_id" and "tt_channel" keys.
    teen_mode = PrefsStore.getInstance().getBoolean("is_teen_mode");
    account_id = PrefsStore.getInstance().getString("tt_account_id");
    adv_channel = PrefsStore.getInstance().getString("tt_channel");
    // Sent as a primitive int; unlike BaseRingReq, this class has no Integer overload of its
    // setter.
    operator_type = UserSession.getInstance().getOperatorType();

     // True while the stored launch count is below 2: a count of 0 or 1 gives true, while 2 or
     // more gives false.
     first_start = PrefsStore.getInstance().getInt("start_times") < 2;
    jump_ability_type = PrefsStore.getInstance().getInt("tt_ability_type");
    pid = PrefsStore.getInstance().getString("tt_material_id");
    // Separate from device_id: android_id comes from getAndroidId and device_id from getDeviceId,
    // so both identifiers are sent.
    android_id = OaidHelper.getInstance().getAndroidId();//设备id
    this.vip = OaidHelper.getInstance().isVip();
  }

  public String getAccount_id() {
    return account_id;
  }

  public String getAdv_channel() {
    return adv_channel;
  }

  public String getAndroid_id() {
    return android_id;
  }

  public String getApi_key() {
    return api_key;
  }

  public String getApi_secret() {
    return api_secret;
  }

  public String getApi_url_version() {
    return api_url_version;
  }

  public String getDevice_id() {
    return device_id;
  }

  public int getGender() {
    return gender;
  }

  public int getJump_ability_type() {
    return jump_ability_type;
  }

  public String getMac_address() {
    return mac_address;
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

  public String getPackage_name() {
    return package_name;
  }

  public String getPid() {
    return pid;
  }

  public int getPreferent_type() {
    return preferent_type;
  }

  public String getRom_version() {
    return rom_version;
  }

  public int getSversion() {
    return sversion;
  }

  public String getUdid() {
    return udid;
  }

  public String getUid() {
    return uid;
  }

  public String getVersion() {
    return version;
  }

  /**
   * Returns the boxed value, so a caller that unboxes it into a boolean gets a
   * NullPointerException when it holds null.
   */
  public Boolean getVip() {
    return vip;
  }

  public boolean isFirst_start() {
    return first_start;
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

  public void setAdv_channel(String adv_channel) {
    this.adv_channel = adv_channel;
  }

  public void setAndroid_id(String android_id) {
    this.android_id = android_id;
  }

  public void setApi_key(String api_key) {
    this.api_key = api_key;
  }

  public void setApi_secret(String api_secret) {
    this.api_secret = api_secret;
  }

  public void setApi_url_version(String api_url_version) {
    this.api_url_version = api_url_version;
  }

  public void setDevice_id(String device_id) {
    this.device_id = device_id;
  }

  /**
   * Overrides the value the constructor computed from the launch count.
   */
  public void setFirst_start(boolean first_start) {
    this.first_start = first_start;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setJump_ability_type(int jump_ability_type) {
    this.jump_ability_type = jump_ability_type;
  }

  public void setMac_address(String mac_address) {
    this.mac_address = mac_address;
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

  public void setPackage_name(String package_name) {
    this.package_name = package_name;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setPreferent_type(int preferent_type) {
    this.preferent_type = preferent_type;
  }

  public void setRom_version(String rom_version) {
    this.rom_version = rom_version;
  }

  public void setSversion(int sversion) {
    this.sversion = sversion;
  }

  public void setTeen_mode(boolean teen_mode) {
    this.teen_mode = teen_mode;
  }

  public void setUdid(String udid) {
    this.udid = udid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setVip(Boolean vip) {
    this.vip = vip;
  }

  @Override
  public String toString() {
    // Lists all 29 fields in declaration order, with string values in quotes and numbers and flags
    // bare.
    return "BaseReq{"
        + "api_key='"
        + api_key
        + '\''
        + ", api_secret='"
        + api_secret
        + '\''
        + ", api_url_version='"
        + api_url_version
        + '\''
        + ", udid='"
        + udid
        + '\''
        + ", oaid='"
        + oaid
        + '\''
        + ", device_id='"
        + device_id
        + '\''
        + ", gender="
        + gender
        + ", mac_address='"
        + mac_address
        + '\''
        + ", net_type='"
        + net_type
        + '\''
        + ", osid='"
        + osid
        + '\''
        + ", version='"
        + version
        + '\''
        + ", package_name='"
        + package_name
        + '\''
        + ", os_version='"
        + os_version
        + '\''
        + ", rom_version='"
        + rom_version
        + '\''
        + ", model='"
        + model
        + '\''
        + ", uid='"
        + uid
        + '\''
        + ", sversion="
        + sversion
        + ", mobile='"
        + mobile
        + '\''
        + ", new_user="
        + new_user
        + ", preferent_type="
        + preferent_type
        + ", teen_mode="
        + teen_mode
        + ", account_id='"
        + account_id
        + '\''
        + ", adv_channel='"
        + adv_channel
        + '\''
        + ", operator_type="
        + operator_type
        + ", first_start="
        + first_start
        + ", jump_ability_type="
        + jump_ability_type
        + ", pid='"
        + pid
        + '\''
        + ", android_id='"
        + android_id
        + '\''
        + ", vip="
        + vip
        + '}';
  }
}

/*
 * Serializable record of one account as a flat set of snake_case fields: id, nickname, avatar,
 * mobile and region strings, qq, weixin and weibo_sina strings, thirteen independent boolean
 * flags, two int codes, and fee and confirm message strings. Accessors only store and return
 * values, with no checks or links between fields, and toString renders every field. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or removing a
 * field stops older serialized User objects from being read back.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * id is a String here, unlike the int id in UserInfo, and the two classes keep separate copies
     * of mobile, nick_name and avatar.
     */
    private String id;
    private String nick_name;
    private String avatar;
    private String mobile;
    private String region_name;
    private String qq;
    private String weixin;
    private String weibo_sina;
    /**
     * vip_user, mobile_vrbt_vip_user, vrbt_vip_user and web_vip_user are four separate flags. No
     * accessor combines them, so a check for any VIP state must read each one.
     */
    private boolean vip_user;
    private boolean mobile_vrbt_vip_user;
    /**
     * This and operator_type read as 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int channel_sub_type;
    private boolean channel_configed_product;
    private boolean support_sub;
    private boolean need_verify_code;
    private int operator_type;
    /**
     * An unparsed string that nothing in this class reads.
     */
    private String fee_info;
    /**
     * show_confirm and confirm_msg are stored apart; setting the flag does not fill the message,
     * which stays null until setConfirm_msg runs.
     */
    private boolean show_confirm;
    private String confirm_msg;
    private boolean unicom_show_page;
    private boolean vrbt_vip_user;
    private boolean web_vip_user;
    /**
     * A plain flag that only its setter changes.
     */
    private boolean has_welfared;
    /**
     * This, enable_check_filter and operator_compliance_province read false when absent, like
     * every other boolean here.
     */
    private boolean open_err_user;
    private boolean enable_check_filter;
    private boolean operator_compliance_province;

    public String getAvatar() {
        return avatar;
    }

    public int getChannel_sub_type() {
        return channel_sub_type;
    }

    public String getConfirm_msg() {
        return confirm_msg;
    }

    public String getFee_info() {
        return fee_info;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getQq() {
        return qq;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getWeibo_sina() {
        return weibo_sina;
    }

    public String getWeixin() {
        return weixin;
    }

    public boolean isChannel_configed_product() {
        return channel_configed_product;
    }

    public boolean isEnable_check_filter() {
        return enable_check_filter;
    }

    public boolean isHas_welfared() {
        return has_welfared;
    }

    public boolean isMobile_vrbt_vip_user() {
        return mobile_vrbt_vip_user;
    }

    public boolean isNeed_verify_code() {
        return need_verify_code;
    }

    public boolean isOpen_err_user() {
        return open_err_user;
    }

    public boolean isOperator_compliance_province() {
        return operator_compliance_province;
    }

    public boolean isShow_confirm() {
        return show_confirm;
    }

    public boolean isSupport_sub() {
        return support_sub;
    }

    public boolean isUnicom_show_page() {
        return unicom_show_page;
    }

    /**
     * Returns only vip_user and does not consult the other VIP flags.
     */
    public boolean isVip_user() {
        return vip_user;
    }

    public boolean isVrbt_vip_user() {
        return vrbt_vip_user;
    }

    public boolean isWeb_vip_user() {
        return web_vip_user;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannel_configed_product(boolean channel_configed_product) {
        this.channel_configed_product = channel_configed_product;
    }

    public void setChannel_sub_type(int channel_sub_type) {
        this.channel_sub_type = channel_sub_type;
    }

    public void setConfirm_msg(String confirm_msg) {
        this.confirm_msg = confirm_msg;
    }

    public void setEnable_check_filter(boolean enable_check_filter) {
        this.enable_check_filter = enable_check_filter;
    }

    public void setFee_info(String fee_info) {
        this.fee_info = fee_info;
    }

    public void setHas_welfared(boolean has_welfared) {
        this.has_welfared = has_welfared;
    }

    /**
     * Takes a String, so callers holding UserInfo's int id must convert it first.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_vrbt_vip_user(boolean mobile_vrbt_vip_user) {
        this.mobile_vrbt_vip_user = mobile_vrbt_vip_user;
    }

    public void setNeed_verify_code(boolean need_verify_code) {
        this.need_verify_code = need_verify_code;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOpen_err_user(boolean open_err_user) {
        this.open_err_user = open_err_user;
    }

    public void setOperator_compliance_province(boolean operator_compliance_province) {
        this.operator_compliance_province = operator_compliance_province;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setSupport_sub(boolean support_sub) {
        this.support_sub = support_sub;
    }

    public void setUnicom_show_page(boolean unicom_show_page) {
        this.unicom_show_page = unicom_show_page;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }

    public void setVrbt_vip_user(boolean vrbt_vip_user) {
        this.vrbt_vip_user = vrbt_vip_user;
    }

    public void setWeb_vip_user(boolean web_vip_user) {
        this.web_vip_user = web_vip_user;
    }

    public void setWeibo_sina(String weibo_sina) {
        this.weibo_sina = weibo_sina;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Builds one line with every field in declaration order. Strings are wrapped in single quotes
     * while booleans and ints are not, so a null string prints as 'null' and looks the same as the
     * text null. Mobile, qq, weixin and weibo_sina appear in full, with no masking as in
     * UploadInfo.
     */
    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", region_name='" + region_name + '\'' +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", weibo_sina='" + weibo_sina + '\'' +
                ", vip_user=" + vip_user +
                ", mobile_vrbt_vip_user=" + mobile_vrbt_vip_user +
                ", channel_sub_type=" + channel_sub_type +
                ", channel_configed_product=" + channel_configed_product +
                ", support_sub=" + support_sub +
                ", need_verify_code=" + need_verify_code +
                ", operator_type=" + operator_type +
                ", fee_info='" + fee_info + '\'' +
                ", show_confirm=" + show_confirm +
                ", confirm_msg='" + confirm_msg + '\'' +
                ", unicom_show_page=" + unicom_show_page +
                ", vrbt_vip_user=" + vrbt_vip_user +
                ", web_vip_user=" + web_vip_user +
                ", has_welfared=" + has_welfared +
                ", open_err_user=" + open_err_user +
                ", enable_check_filter=" + enable_check_filter +
                ", operator_compliance_province=" + operator_compliance_province +
                '}';
    }
}

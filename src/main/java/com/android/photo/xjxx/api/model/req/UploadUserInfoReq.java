/*
 * Carries the profile fields a user edits (birthday, description, nickname and avatar) on top of
 * BaseReq.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * 功能：上传用户信息
 */
public class UploadUserInfoReq extends BaseReq {
    private String birthday;
    private String description;
    private String nick_name;
    private String avatar;

    /**
     * gender is not declared in this class; the constructor writes it into the field inherited
     * from BaseReq. The four strings, nulls included, are stored here unchecked.
     */
    public UploadUserInfoReq(String birthday, int gender, String description, String nick_name, String avatar) {
        this.birthday = birthday;
        this.gender = gender;
        this.description = description;
        this.nick_name = nick_name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}

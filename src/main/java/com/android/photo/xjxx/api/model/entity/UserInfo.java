/*
 * Serializable user record with int id and show_id, an int gender code, mobile, nickname, birthday
 * and description strings, and an avatar string with a separate localAvatar string, plus a
 * one-line toString.
 */
package com.android.photo.xjxx.api.model.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private int id;
    /**
     * A bare int code that reads as 0 when unset.
     */
    private int gender;
    private String mobile;
    private String nick_name;
    /**
     * Kept as a string, with no parsing or format check.
     */
    private String birthday;
    private String description;
    private String avatar;
    private int show_id;
    /**
     * Set apart from avatar; neither setter touches the other field.
     */
    private String localAvatar;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getShow_id() {
        return show_id;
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

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    @NonNull
    @Override
    public String toString() {
        return "UserInfo mobile:" + mobile + ", show_id:" + show_id + ", id:" + id + ", nick_name:" + nick_name
                + ", gender:" + gender + ", birthday:" + birthday + ", description:" + description + ", avatar:" + avatar
                + ", localAvatar:" + localAvatar;
    }
}

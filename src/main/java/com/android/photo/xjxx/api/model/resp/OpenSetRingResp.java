/*
 * Result of an open-or-set ring call. It holds a User, whether to show a confirmation and that
 * confirmation's URL, VIP and tone-ring flags, a message to show and the number's operator type,
 * all over BaseRingResp's status fields.
 */
package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.User;

/**
 * 描述: 开通或设置实体类
 */
public class OpenSetRingResp extends BaseRingResp {
    private User user;

    private boolean show_confirm;

    private String confirm_url;

    private boolean vip_user;

    private boolean is_tone;// 是否已开通彩铃

    private String show_msg;//".用户未输入手机号码"

    private int operator_type;// " 手机号码的类型

    public OpenSetRingResp() {
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public User getUser() {
        return user;
    }

    public boolean isShow_confirm() {
        return show_confirm;
    }

    /**
     * Reads the is_tone field; its setter is named setIs_tone, not setTone.
     */
    public boolean isTone() {
        return is_tone;
    }

    public boolean isVip_user() {
        return vip_user;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public void setIs_tone(boolean is_tone) {
        this.is_tone = is_tone;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }


    /**
     * Every own field keeps its default: user, confirm_url and show_msg are null, the three
     * booleans are false and operator_type is 0. The code follows the flag as in BaseRingResp.
     */
    public OpenSetRingResp(boolean flag, String msg) {
        super(flag, msg);
    }
}

/*
 * Holds a mobile-service response: a flag, a message type, a user message and a debug message, the
 * function name it answers, whether the user is a VIP, a return code and a user status. Values are
 * kept as strings, except vip_user as a boolean and user_status as an int, and all are read and
 * written through plain accessors. It does not implement Serializable, unlike most models in this
 * package, so it cannot go into a Bundle as a Serializable.
 */
package com.android.photo.xjxx.api.model.entity;

public class MobileData {

    private String flag;

    private String msg_type;

    private String msg;

    private String debug_msg;

    private String func_name;

    /**
     * Reads through isVip_user rather than a get method, and is false until set.
     */
    private boolean vip_user;

    /**
     * Kept as a string, so any comparison with an expected code must be a string comparison, not a
     * numeric one.
     */
    private String return_code;

    /**
     * An unset status reads as 0, the same as a status actually sent as 0.
     */
    private int user_status;

    public String getDebug_msg() {
        return debug_msg;
    }

    public String getFlag() {
        return flag;
    }

    public String getFunc_name() {
        return func_name;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getReturn_code() {
        return return_code;
    }

    public int getUser_status() {
        return user_status;
    }

    public boolean isVip_user() {
        return vip_user;
    }

    public void setDebug_msg(String debug_msg) {
        this.debug_msg = debug_msg;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }

    /**
     * Prints all eight fields, quoting the string ones, so null strings appear as the text null.
     */
    @Override
    public String toString() {
        return "MobileData{" +
                "flag='" + flag + '\'' +
                ", msg_type='" + msg_type + '\'' +
                ", msg='" + msg + '\'' +
                ", debug_msg='" + debug_msg + '\'' +
                ", func_name='" + func_name + '\'' +
                ", vip_user=" + vip_user +
                ", return_code='" + return_code + '\'' +
                ", user_status=" + user_status +
                '}';
    }
}

/*
 * Result of a mobile-number lookup: the number and an int operator type, over BaseRingResp's
 * status fields.
 */
package com.android.photo.xjxx.api.model.resp;

/**
 * 描述: 查询手机号码返回类
 */
public class FindMobileRingResp extends BaseRingResp {

    private String mobile; // "返回手机号码",
    private int operator_type; // "运营商类型 0联通 1电信 2移动"

    public FindMobileRingResp() {
    }

    public String getMobile() {
        return mobile;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    /**
     * Leaves mobile null and operator_type at 0, which per the field's comment also names an
     * operator, so check isFlag() before reading it.
     */
    public FindMobileRingResp(boolean flag, String msg) {
        super(flag, msg);
    }
}

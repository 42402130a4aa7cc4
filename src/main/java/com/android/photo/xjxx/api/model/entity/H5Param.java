/*
 * Carries a function name, an optional mobile number and an order-source number for a web page
 * call. The constructors chain so each shorter form fills the missing values with defaults.
 */
package com.android.photo.xjxx.api.model.entity;

public class H5Param {

    private String func_name;
    private String mobile;
    private int order_from;


    public String getFunc_name() {
        return func_name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrder_from() {
        return order_from;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    @Override
    public String toString() {
        return "H5Param{" +
                "func_name='" + func_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", order_from=" + order_from +
                '}';
    }

    public H5Param() {
    }

    /**
     * Passes a null mobile; for example, new H5Param("pay") ends up with func_name pay, mobile
     * null and order_from 0.
     */
    public H5Param(String func_name) {
        this(func_name,null);
    }

    public H5Param(String func_name, String mobile) {
        this(func_name, mobile,0);
    }

    /**
     * All shorter constructors end here, so any field check added in this constructor applies to
     * every construction path except the no-argument one.
     */
    public H5Param(String func_name, String mobile, int order_from) {
        this.func_name = func_name;
        this.mobile = mobile;
        this.order_from = order_from;
    }
}

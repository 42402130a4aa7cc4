/*
 * Holds one A/B test setting as a name paired with an integer value; a new instance reads a null
 * name and a value of 0 until the setters run.
 */
package com.android.photo.xjxx.api.model.entity;

/**
 * Description: ABConfigInfo <br> ABTesting: A/B测试配置信息
 */
public class ABConfigInfo {
    private String field_name;
    private int value;

    public String getField_name() {
        return field_name;
    }

    public int getValue() {
        return value;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

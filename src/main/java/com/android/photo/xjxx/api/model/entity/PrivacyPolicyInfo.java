/*
 * Holds three public string fields, title, keyword and value, all set by the one constructor.
 */
package com.android.photo.xjxx.api.model.entity;

public class PrivacyPolicyInfo {
    public String title, keyword, value;

    public PrivacyPolicyInfo(String title, String keyword, String value) {
        this.keyword = keyword;
        this.value = value;
        this.title = title;
    }
}

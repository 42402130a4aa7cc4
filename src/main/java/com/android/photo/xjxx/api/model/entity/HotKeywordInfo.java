package com.android.photo.xjxx.api.model.entity;

/**
 * One hot search word.
 */
public class HotKeywordInfo {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}

/*
 * Pairs a hairstyle category id with a style id; both are 0 until set.
 */
package com.android.photo.xjxx.api.model.entity;

public class HairStyleInfo {

    private int categoryId;
    private int styleId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}

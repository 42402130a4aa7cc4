/*
 * Holds one template entry: a cover image URL, a style id and an AI ability id, each with a plain
 * getter and setter. It has the same three fields as FaceTemplate but defines no toString.
 */
package com.android.photo.xjxx.api.model.entity;

public class DanceFaceTemplate {
    private String coverUrl;
    private int styleId;
    private int aiAbilityId;

    public int getAiAbilityId() {
        return aiAbilityId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setAiAbilityId(int aiAbilityId) {
        this.aiAbilityId = aiAbilityId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}

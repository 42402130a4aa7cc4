/*
 * Holds one template entry with a cover URL, a style id and an AI ability id, set and read through
 * plain accessors. The two ids stay 0 and the URL stays null until set.
 */
package com.android.photo.xjxx.api.model.entity;

public class FaceTemplate {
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

    /**
     * Prints all three fields; coverUrl is quoted, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "FaceTemplate{" +
                "coverUrl='" + coverUrl + '\'' +
                ", styleId=" + styleId +
                ", aiAbilityId=" + aiAbilityId +
                '}';
    }
}

/*
 * Holds one photography entry: an ability id, a background, a title, a wide cover and a cover,
 * plus a feed-ad object. All access is through plain getters and setters, and it implements
 * Serializable.
 */
package com.android.photo.xjxx.api.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;

public class PhotographyInfo implements Serializable {
    private int abilityId;
    private String background;
    private String title;
    private String wideCover;
    private String cover;

    /**
     * Null unless setTtFeedAd is called; the ad is stored next to the content fields and does not
     * change them.
     */
    private TTFeedAd ttFeedAd;

    public int getAbilityId() {
        return abilityId;
    }

    public String getBackground() {
        return background;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public String getWideCover() {
        return wideCover;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setWideCover(String wideCover) {
        this.wideCover = wideCover;
    }
}

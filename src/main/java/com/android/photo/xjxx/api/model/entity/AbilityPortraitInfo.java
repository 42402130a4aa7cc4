/*
 * Describes one ability entry by id, cover, title and description, and can also carry an ad object
 * from the ad SDK; both kinds of data sit side by side, and nothing here links or checks them.
 */
package com.android.photo.xjxx.api.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;

public class AbilityPortraitInfo implements Serializable {
    private int abilityId;
    private String cover;
    private String desc;
    private String title;
    /**
     * Stays null unless setTtFeedAd is called, and the other fields are independent of it.
     */
    private TTFeedAd ttFeedAd;

    public int getAbilityId() {
        return abilityId;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }
}

/*
 * Describes one style of an AI ability through its keys and names, several media URLs (original,
 * converted, cover, WebP cover, video, m3u8 and thumbnail), the ids that tie it to an ability,
 * category and favorite, author details, a template, an optional ad object and two flags. It is a
 * plain holder: setters store values as given and getters return them, with no checks or copies.
 * isVideo starts true while isSelect starts false, so an entry counts as video until
 * setIsVideo(false) is called.
 */
package com.android.photo.xjxx.api.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;

public class AiAbilityStyleInfo implements Serializable {
    private int id;
    /**
     * Stored apart from id, and nothing here checks it against any ability.
     */
    private int abilityId;
    private String styleKey;
    private String styleName;
    private String styleDesc;
    private String originalUrl;
    private String convertedUrl;
    private int type;
    private String coverWebp;
    private String videoUrl;
    /**
     * A second video address kept next to videoUrl; nothing here chooses between the two, so
     * readers decide which one to use.
     */
    private String m3u8Url;
    private String coverUrl;
    private String thumbnail;
    private int location;
    private int categoryId;
    private int favoriteId;

    private String authorName;
    private String avatar;

    /**
     * Selection flag, false on creation.
     */
    private boolean isSelect;
    /**
     * Starts true, while every other field here starts at 0, false or null.
     */
    private boolean isVideo = true;
    /**
     * Null until setTemplateInfo is called; the getter returns the same object, so edits made
     * through it reach this entry.
     */
    private TemplateInfo templateInfo;
    /**
     * Null unless setTtFeedAd is called, and nothing here ties it to the content fields.
     */
    private TTFeedAd ttFeedAd;

    public int getAbilityId() {
        return abilityId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getConvertedUrl() {
        return convertedUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverWebp() {
        return coverWebp;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public int getId() {
        return id;
    }

    public int getLocation() {
        return location;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getStyleDesc() {
        return styleDesc;
    }

    public String getStyleKey() {
        return styleKey;
    }

    public String getStyleName() {
        return styleName;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setConvertedUrl(String convertedUrl) {
        this.convertedUrl = convertedUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCoverWebp(String coverWebp) {
        this.coverWebp = coverWebp;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The only way to change isVideo from its default of true.
     */
    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStyleDesc(String styleDesc) {
        this.styleDesc = styleDesc;
    }

    public void setStyleKey(String styleKey) {
        this.styleKey = styleKey;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Prints the content fields, ids and author data but leaves out isSelect, isVideo,
        // templateInfo and the ad object; int fields such as type and location are printed inside
        // quotes like the strings.
        return "AiAbilityStyleInfo{" +
                "id=" + id +
                "\'abilityId=" + abilityId + '\'' +
                ", styleKey='" + styleKey + '\'' +
                ", styleName='" + styleName + '\'' +
                ", styleDesc='" + styleDesc + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", convertedUrl='" + convertedUrl + '\'' +
                ", type='" + type + '\'' +
                ", coverWebp='" + coverWebp + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", m3u8Url='" + m3u8Url + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", location='" + location + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", favoriteId='" + favoriteId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}

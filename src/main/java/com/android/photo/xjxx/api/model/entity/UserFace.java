/*
 * Holds one face entry: an int id, a separate string media id, an original image URL, a cover URL
 * and a selection flag.
 */
package com.android.photo.xjxx.api.model.entity;

public class UserFace {
    private String originalUrl;
    private String cover;
    private int id;
    private String mediaId;
    /**
     * Defaults to false; only setSelect changes it, and no other field depends on it.
     */
    private boolean isSelect;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

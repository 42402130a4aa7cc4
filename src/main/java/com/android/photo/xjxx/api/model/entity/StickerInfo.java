package com.android.photo.xjxx.api.model.entity;

/**
 * One sticker: its thumbnail, its image (a local path once downloaded), its size, and its type
 * (1 = placed on the face).
 */
public class StickerInfo {
    private int type;
    private String thumbnail;
    private String originalUrl;
    private int width;
    private int length;

    public int getType() {
        return type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getLength() {
        return length;
    }
}

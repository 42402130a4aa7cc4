/*
 * Holds one background choice, which is either a server style described by thumbnail and image
 * URLs or a photo the user picked, held as a uri and bitmap. The name and id are fixed when the
 * object is built. Every other field starts as null or false and is filled in through its setter,
 * and the selected flag is switched by the caller.
 */
package com.android.photo.xjxx.api.model.entity;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One background choice of the background screen: a server style (thumbnail and image URLs) or the
 * user's own photo (uri and bitmap).
 */
public class ImageBackgroundInfo {
    private final String styleName;
    private final int styleId;
    private String thumbnailUrl;
    private String url;
    private Uri uri;
    /**
     * The bitmap is stored by reference, and this class neither copies nor recycles it.
     */
    private Bitmap bitmap;
    private boolean selected;

    public ImageBackgroundInfo(String styleName, int styleId) {
        this.styleName = styleName;
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Describes one style: its own id, an ability id, name, description, key, thumbnail and resource
 * URLs, an int type and a selection flag. Values move in and out through plain accessors with no
 * checks. toString prints all nine fields.
 */
package com.android.photo.xjxx.api.model.entity;

public class CameraStyleInfo {
    private int id;
    /**
     * A plain int. Nothing in this class or in CameraAbilityInfo ties it to the id of the
     * CameraAbilityInfo whose styleList holds this style.
     */
    private int cameraAbilityId;
    private String styleName;
    private String styleDesc;
    private String styleKey;
    private String thumbnail;
    /**
     * An int that stays 0 when unset; this class does not interpret its values.
     */
    private int type;
    private String resourceUrl;
    /**
     * Separate from CameraAbilityInfo's isSelect, so selecting a style does not change its
     * ability's flag, and the reverse holds too; it starts false.
     */
    private boolean isSelect;

    public int getCameraAbilityId() {
        return cameraAbilityId;
    }

    public int getId() {
        return id;
    }

    public String getResourceUrl() {
        return resourceUrl;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCameraAbilityId(int cameraAbilityId) {
        this.cameraAbilityId = cameraAbilityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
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

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String fields are wrapped in quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "CameraStyleInfo{" +
                "id=" + id +
                ", cameraAbilityId=" + cameraAbilityId +
                ", styleName='" + styleName + '\'' +
                ", styleDesc='" + styleDesc + '\'' +
                ", styleKey='" + styleKey + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", type=" + type +
                ", resourceUrl='" + resourceUrl + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}

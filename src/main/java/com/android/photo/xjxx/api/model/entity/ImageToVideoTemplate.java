/*
 * Describes one image-to-video template choice: the ability and resource it belongs to, its style
 * id, style string and display name, two covers, and a selection flag. Getters and setters only
 * read and write these fields.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class ImageToVideoTemplate implements Serializable {

    private int abilityId;
    private String coverUrl;
    private String coverWebp;
    private int resourceId;
    private int styleId;
    private String style;
    private String styleName;
    /**
     * Defaults to false and changes only through setSelected, so marking one template selected
     * does not clear the others.
     */
    private boolean isSelected;



    public int getAbilityId() {
        return abilityId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverWebp() {
        return coverWebp;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getStyle() {
        return style;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    /**
     * Accessor pair for the flag, named isSelected and setSelected, with no get prefix.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCoverWebp(String coverWebp) {
        this.coverWebp = coverWebp;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}

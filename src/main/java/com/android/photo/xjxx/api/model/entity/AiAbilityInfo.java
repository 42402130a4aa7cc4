/*
 * Describes one AI ability by its id, name, description, type, display type, location, selection
 * flag and list of styles, and can carry an ad object from the ad SDK. The only constructor takes
 * that ad, so every instance starts with it, possibly null, and setters fill in the other fields.
 */
package com.android.photo.xjxx.api.model.entity;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;
import java.util.List;

public class AiAbilityInfo implements Serializable {
    private int id;
    private String descText;
    private String name;
    private int type;
    /**
     * Selection flag; it is false at construction and changes only through setSelect.
     */
    private boolean isSelect;
    private int showType;
    /**
     * Stored and returned as given, so changes made to the list from outside show here; it is null
     * until setStyleList is called.
     */
    private List<AiAbilityStyleInfo> styleList;
    private TTFeedAd ttFeedAd;
    private int location;

    /**
     * No no-arg constructor is declared, so any code that builds this type must pass an ad or
     * null.
     */
    public AiAbilityInfo(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public String getDescText() {
        return descText;
    }

    public int getId() {
        return id;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getShowType() {
        return showType;
    }

    public List<AiAbilityStyleInfo> getStyleList() {
        return styleList;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyleList(List<AiAbilityStyleInfo> styleList) {
        this.styleList = styleList;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out isSelect and the ad object; styleList is printed through each style's own
        // toString.
        return "AiAbilityInfo{" +
                "id=" + id +
                ", descText='" + descText + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", showType=" + showType +
                ", styleList=" + styleList +
                ", location=" + location +
                '}';
    }
}

/*
 * Describes one camera ability: its id, name, description text, the list of styles offered under
 * it, and a selection flag. Values go in and out through plain accessors with no checks. toString
 * prints all five fields, with styleList printed through each element's own toString.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class CameraAbilityInfo {
    private int id;
    private String descText;
    private String name;
    private List<CameraStyleInfo> styleList;
    private boolean isSelect;

    public String getDescText() {
        return descText;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, and null if it was never set.
     */
    public List<CameraStyleInfo> getStyleList() {
        return styleList;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStyleList(List<CameraStyleInfo> styleList) {
        this.styleList = styleList;
    }

    @Override
    public String toString() {
        return "CameraAbilityInfo{" +
                "id=" + id +
                ", descText='" + descText + '\'' +
                ", name='" + name + '\'' +
                ", styleList=" + styleList +
                ", isSelect=" + isSelect +
                '}';
    }
}

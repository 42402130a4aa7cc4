/*
 * Carries the data for one ability entry (ability id, name, description, type, display type and a
 * cover string), each held in a plain field with an unchecked getter and setter, so ints read 0
 * and strings read null until they are set.
 */
package com.android.photo.xjxx.api.model.entity;

public class AiCreateAbilityInfo {
    private String descText;
    private String name;
    private int type;
    private int showType;
    private int abilityId;
    private String cover;

    public int getAbilityId() {
        return abilityId;
    }

    public String getCover() {
        return cover;
    }

    public String getDescText() {
        return descText;
    }

    public String getName() {
        return name;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }
}

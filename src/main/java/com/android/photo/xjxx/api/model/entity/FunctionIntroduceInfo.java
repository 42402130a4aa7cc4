/*
 * Describes one function-introduction card: its own id, the ability id, type and style id it
 * points at, two cover images (a plain one and a WebP one), and the full style details. Getters
 * and setters only read and write the fields, and toString prints all of them for logging.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class FunctionIntroduceInfo implements Serializable {

    /**
     * id
     */
    private int id;

    /**
     * 能力ID
     */
    private int abilityId;

    /**
     * 能力类型
     */
    private int abilityType;

    /**
     * 能力样式ID
     */
    private int styleId;

    /**
     * 展示图
     */
    private String cover;

    /**
     * webp图
     */
    private String coverWebp;

    /**
     * 详情
     */
    private AiAbilityStyleInfo styleInfo;

    public int getAbilityId() {
        return abilityId;
    }

    public int getAbilityType() {
        return abilityType;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverWebp() {
        return coverWebp;
    }

    public int getId() {
        return id;
    }

    public int getStyleId() {
        return styleId;
    }

    /**
     * Returns the held style reference directly, which may be null if setStyleInfo was never
     * called; callers should check before reading style details.
     */
    public AiAbilityStyleInfo getStyleInfo() {
        return styleInfo;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverWebp(String coverWebp) {
        this.coverWebp = coverWebp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleInfo(AiAbilityStyleInfo styleInfo) {
        this.styleInfo = styleInfo;
    }

    /**
     * Quotes cover and coverWebp, and prints the nested styleInfo through its own toString; a null
     * string or style appears as the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "FunctionIntroduceInfo{" +
                "id=" + id +
                ", abilityId=" + abilityId +
                ", abilityType=" + abilityType +
                ", styleId=" + styleId +
                ", cover='" + cover + '\'' +
                ", coverWebp='" + coverWebp + '\'' +
                ", styleInfo=" + styleInfo +
                '}';
    }
}

/*
 * Holds one home-page banner as read into plain fields: display data (name, image URL, WebP
 * cover), where a tap leads (jumpType and jumpUrl), and which AI ability and style it targets,
 * down to the full style object. Int fields stay 0 and object fields stay null until their setters
 * run. The class is Serializable so a banner can be handed whole to another screen.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

/**
 * 首页banner的数据
 */
public class HomeBannerInfo implements Serializable {

    /**
     * 序号
     */
    private int id;

    /**
     * banner的类型
     */
    private int type;

    /**
     * 名称
     */
    private String name;

    /**
     * 图片
     */
    private String imageUrl;

    /**
     * 图片webp
     */
    private String coverWebp;

    /**
     * 原生页面跳转类型
     */
    private int jumpType;

    /**
     * 原生页面跳转传参
     */
    private String jumpUrl;

    /**
     * 能力类型
     */
    private int abilityType;

    /**
     * 能力id
     */
    private int abilityId;

    /**
     * 能力样式id
     */
    private int abilityStyleId;

    /**
     * 能力样式详情
     */
    private AiAbilityStyleInfo abilityStyleInfo;

    public int getAbilityId() {
        return abilityId;
    }

    public int getAbilityStyleId() {
        return abilityStyleId;
    }

    /**
     * Returns the held style object itself, not a copy; it is null whenever the banner carries no
     * style details.
     */
    public AiAbilityStyleInfo getAbilityStyleInfo() {
        return abilityStyleInfo;
    }

    public int getAbilityType() {
        return abilityType;
    }

    public String getCoverWebp() {
        return coverWebp;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * An unset jump type reads as 0, so code that branches on this value also sees 0 for banners
     * whose jump fields were never filled.
     */
    public int getJumpType() {
        return jumpType;
    }

    /**
     * The string passed along with the jump; it may be null when the jump type needs no argument
     * or was never set.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityStyleId(int abilityStyleId) {
        this.abilityStyleId = abilityStyleId;
    }

    public void setAbilityStyleInfo(AiAbilityStyleInfo abilityStyleInfo) {
        this.abilityStyleInfo = abilityStyleInfo;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }

    public void setCoverWebp(String coverWebp) {
        this.coverWebp = coverWebp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists id, type, name, both image strings and the four ability fields in declaration order;
     * jumpType and jumpUrl are not part of the output, so logs alone do not show where a banner
     * leads.
     */
    @Override
    public String toString() {
        return "HomeBannerInfo{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", coverWebp='" + coverWebp + '\'' +
                ", abilityType=" + abilityType +
                ", abilityId=" + abilityId +
                ", abilityStyleId=" + abilityStyleId +
                ", abilityStyleInfo=" + abilityStyleInfo +
                '}';
    }
}

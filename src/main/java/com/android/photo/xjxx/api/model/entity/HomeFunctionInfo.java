/*
 * Holds one home-page function entry: a collection type, an id, a name and icon URL, the jump type
 * and jump argument used when it is tapped, and the ability type, id, style id and style object it
 * opens. It has the same ability and jump fields as the banner model but an icon instead of banner
 * images and no toString. All access is through plain getters and setters, and the class is
 * Serializable so an entry can be handed to another screen.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class HomeFunctionInfo implements Serializable {


    /**
     * 能力集合类型
     */
    private int type;
    /**
     * 序号
     */
    private int id;

    /**
     * 名称
     */
    private String name;

    /**
     * 图片
     */
    private String iconUrl;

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


    public int getAbilityType() {
        return abilityType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }


    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }


    public String getName() {
        return name;
    }

    /**
     * The collection type is separate from abilityType; the two are stored and read independently.
     */
    public int getType() {
        return type;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityStyleId(int abilityStyleId) {
        this.abilityStyleId = abilityStyleId;
    }

    /**
     * Returns the stored style object itself, so edits to it change this entry; null when no style
     * details were set.
     */
    public AiAbilityStyleInfo getAbilityStyleInfo() {
        return abilityStyleInfo;
    }

    public void setAbilityStyleInfo(AiAbilityStyleInfo abilityStyleInfo) {
        this.abilityStyleInfo = abilityStyleInfo;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }



    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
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

}

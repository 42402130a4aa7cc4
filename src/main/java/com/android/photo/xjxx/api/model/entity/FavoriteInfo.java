/*
 * Holds one favorite entry: the ability's id and type, its style object, a cover image string and
 * a collection type. Each field is set and read only through its plain setter and getter, and the
 * class is Serializable so it can be passed whole between screens.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class FavoriteInfo implements Serializable {
    /**
     * abilityId
     */
    private int abilityId;
    /**
     * 能力配置的style
     */
    private AiAbilityStyleInfo abilityStyleDTO;
    /**
     * 能力类型
     */
    private int abilityType;
    /**
     * 封面
     */
    private String cover;
    /**
     * 集合类型
     */
    private int type;

    public int getAbilityId() {
        return abilityId;
    }

    /**
     * Returns the stored style object itself rather than a copy, so changes made through it also
     * show in this favorite.
     */
    public AiAbilityStyleInfo getAbilityStyleDTO() {
        return abilityStyleDTO;
    }

    public int getAbilityType() {
        return abilityType;
    }

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityStyleDTO(AiAbilityStyleInfo abilityStyleDTO) {
        this.abilityStyleDTO = abilityStyleDTO;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Carries the details attached to an ad click: an ability's id, name and type, an account id, an
 * ad channel, a nested AiAbilityStyleInfo, and aid and pid strings. It has plain getters and
 * setters only. With no toString of its own, logging an instance prints just the default Object
 * text.
 */
package com.android.photo.xjxx.api.model.entity;

public class ClickAdData {
    /**
     * ability_id and ability_type default to 0 when never set, which a reader can't tell apart
     * from an explicit 0.
     */
    private int ability_id;

    private String ability_name;

    private int ability_type;

    private String account_id;

    private String adv_channel;

    /**
     * Written by setAiAbilityStyleDTO but read by getAiAbilityStyleInfo, so the getter and setter
     * pair under different property names.
     */
    private AiAbilityStyleInfo aiAbilityStyleDTO;

    private String aid;

    private String pid;

    public int getAbility_id() {
        return ability_id;
    }

    public String getAbility_name() {
        return ability_name;
    }

    public int getAbility_type() {
        return ability_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAdv_channel() {
        return adv_channel;
    }

    public AiAbilityStyleInfo getAiAbilityStyleInfo() {
        return aiAbilityStyleDTO;
    }

    public String getAid() {
        return aid;
    }

    public String getPid() {
        return pid;
    }

    public void setAbility_id(int ability_id) {
        this.ability_id = ability_id;
    }

    public void setAbility_name(String ability_name) {
        this.ability_name = ability_name;
    }

    public void setAbility_type(int ability_type) {
        this.ability_type = ability_type;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setAiAbilityStyleDTO(AiAbilityStyleInfo aiAbilityStyleDTO) {
        this.aiAbilityStyleDTO = aiAbilityStyleDTO;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

package com.android.photo.xjxx.api.model.entity;

/**
 * One tool on the camera result screen: its type (EnumCameraResultAbilityType), the AI ability
 * and style it runs, name and icons.
 */
public class CameraResultAbility {
    private int type;
    private int abilityId;
    private int styleId;
    private String name;
    private String icon;
    private String selectedIcon;
    private boolean selected;

    public int getType() {
        return type;
    }

    public int getAbilityId() {
        return abilityId;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

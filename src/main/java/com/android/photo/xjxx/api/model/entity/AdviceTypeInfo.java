package com.android.photo.xjxx.api.model.entity;

/**
 * One feedback type: its name and code; selected is kept on the item by the list.
 */
public class AdviceTypeInfo {
    private int type;
    private String name;
    private boolean selected;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

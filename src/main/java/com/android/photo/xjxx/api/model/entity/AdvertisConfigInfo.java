/*
 * Holds the settings for one ad slot as plain fields: positions, frequency, show type, type, three
 * value strings and two flags, all with unchecked accessors. Unset ints read 0, flags read false
 * and strings read null, so a reader cannot tell an absent value from an explicit zero or false.
 */
package com.android.photo.xjxx.api.model.entity;

public class AdvertisConfigInfo {
    private int first_show_position;
    /**
     * gromore_value, new_value and value are three separate strings, and nothing here picks
     * between them, so callers choose which one to read.
     */
    private String gromore_value;
    private String new_value;
    private boolean show_confirm;
    private boolean show_custom;
    private int show_frequence;
    private int show_type;
    private int type;
    private String value;

    public int getFirst_show_position() {
        return first_show_position;
    }

    public String getGromore_value() {
        return gromore_value;
    }

    public String getNew_value() {
        return new_value;
    }

    public int getShow_frequence() {
        return show_frequence;
    }

    public int getShow_type() {
        return show_type;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isShow_confirm() {
        return show_confirm;
    }

    public boolean isShow_custom() {
        return show_custom;
    }

    public void setFirst_show_position(int first_show_position) {
        this.first_show_position = first_show_position;
    }

    public void setGromore_value(String gromore_value) {
        this.gromore_value = gromore_value;
    }

    public void setNew_value(String new_value) {
        this.new_value = new_value;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setShow_custom(boolean show_custom) {
        this.show_custom = show_custom;
    }

    public void setShow_frequence(int show_frequence) {
        this.show_frequence = show_frequence;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

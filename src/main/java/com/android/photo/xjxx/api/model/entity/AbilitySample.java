/*
 * Pairs an example's name and URL with an integer id through plain accessors with no checks, so id
 * reads 0 and the strings read null until they are set.
 */
package com.android.photo.xjxx.api.model.entity;

public class AbilitySample {
    private String exampleName;
    private String exampleUrl;
    private int id;

    public String getExampleName() {
        return exampleName;
    }

    public String getExampleUrl() {
        return exampleUrl;
    }

    public int getId() {
        return id;
    }

    public void setExampleName(String exampleName) {
        this.exampleName = exampleName;
    }

    public void setExampleUrl(String exampleUrl) {
        this.exampleUrl = exampleUrl;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Serializable holder for one subject: its id, its name, an int showType and a list of
 * AbilityPortraitInfo entries, all set and read through plain getters and setters.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;
import java.util.List;

public class PortraitInfo implements Serializable {
    private int subjectId;
    private String subjectName;
    private int showType;
    /**
     * Null until set; the getter returns this same list, so changes made through it show up here.
     */
    private List<AbilityPortraitInfo> portraitList;

    public List<AbilityPortraitInfo> getPortraitList() {
        return portraitList;
    }

    public int getShowType() {
        return showType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setPortraitList(List<AbilityPortraitInfo> portraitList) {
        this.portraitList = portraitList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

}

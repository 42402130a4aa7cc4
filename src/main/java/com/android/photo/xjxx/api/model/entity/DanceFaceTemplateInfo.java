/*
 * Groups DanceFaceTemplate entries into two separate lists, one female and one male, each null
 * until set. The getters return the stored lists themselves. Callers should check for null, and
 * any change they make to a list shows up here.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class DanceFaceTemplateInfo {
    private List<DanceFaceTemplate> femaleTemplateList;
    private List<DanceFaceTemplate> maleTemplateList;

    public List<DanceFaceTemplate> getFemaleTemplateList() {
        return femaleTemplateList;
    }

    public List<DanceFaceTemplate> getMaleTemplateList() {
        return maleTemplateList;
    }

    public void setFemaleTemplateList(List<DanceFaceTemplate> femaleTemplateList) {
        this.femaleTemplateList = femaleTemplateList;
    }

    public void setMaleTemplateList(List<DanceFaceTemplate> maleTemplateList) {
        this.maleTemplateList = maleTemplateList;
    }
}

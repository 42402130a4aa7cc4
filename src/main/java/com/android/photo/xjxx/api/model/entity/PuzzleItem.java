/*
 * Plain bean for one puzzle choice: an int proportion, two image ids, a selection flag and a list
 * of PictureStyleItem, with no checks in any setter.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class PuzzleItem {
    private int proportion;
    private int normalImgId;
    private int selectImgId;
    /**
     * Starts false, and setSelected is the only method that changes it.
     */
    private boolean isSelected;
    /**
     * Null until setPictureStyleItemList runs; the getter hands back the stored list itself.
     */
    private List<PictureStyleItem> pictureStyleItemList;

    public int getNormalImgId() {
        return normalImgId;
    }

    public List<PictureStyleItem> getPictureStyleItemList() {
        return pictureStyleItemList;
    }

    public int getProportion() {
        return proportion;
    }

    public int getSelectImgId() {
        return selectImgId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setNormalImgId(int normalImgId) {
        this.normalImgId = normalImgId;
    }

    public void setPictureStyleItemList(List<PictureStyleItem> pictureStyleItemList) {
        this.pictureStyleItemList = pictureStyleItemList;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setSelectImgId(int selectImgId) {
        this.selectImgId = selectImgId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

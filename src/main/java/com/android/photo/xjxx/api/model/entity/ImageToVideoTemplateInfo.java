/*
 * Wraps the list of image-to-video templates into one Serializable object.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;
import java.util.List;

public class ImageToVideoTemplateInfo implements Serializable {

    private List<ImageToVideoTemplate> templateList;

    /**
     * Returns the list itself, which is null until a list is set; adding or removing through it
     * changes this object.
     */
    public List<ImageToVideoTemplate> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<ImageToVideoTemplate> templateList) {
        this.templateList = templateList;
    }
}

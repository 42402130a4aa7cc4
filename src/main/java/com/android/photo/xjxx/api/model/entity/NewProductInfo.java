/*
 * Holds a single yes-or-no flag for new products, false until set.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

/**
 * 是否有新品
 */
public class NewProductInfo implements Serializable {

    /**
     * 是否有新品
     */
    private boolean hasNew;

    public boolean getHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}

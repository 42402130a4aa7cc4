/*
 * Wraps a single int favorite id, which defaults to 0. The class is Serializable, so it can go
 * through Java serialization.
 */
package com.android.photo.xjxx.api.model.entity;

import java.io.Serializable;

public class CollectInfo implements Serializable {
    private int favoriteId;

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }
}

/*
 * Request holding only the favorite id to remove, plus BaseReq's fields.
 */
package com.android.photo.xjxx.api.model.req;

public class UnCollectReq extends BaseReq {
    public UnCollectReq(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    private int favoriteId;//收藏id
}

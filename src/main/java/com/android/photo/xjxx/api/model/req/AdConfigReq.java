/*
 * Request carrying a single ad position id on top of the device and user fields that BaseReq fills
 * in at construction.
 */
package com.android.photo.xjxx.api.model.req;

public class AdConfigReq extends BaseReq{
    private int positionId;

    public AdConfigReq(int positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        return "AdConfigReq{" +
                "positionId=" + positionId +
                '}';
    }
}

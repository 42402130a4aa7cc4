package com.android.photo.xjxx.api.model.req;

/**
 * Opens the video ring-tone service for a number and sets one ring-tone.
 */
public class UnicomOpenSetVrbtRingReq extends BaseRingReq {
    private String resource_id;

    public UnicomOpenSetVrbtRingReq(String mobile, String resource_id) {
        this.mobile = mobile;
        this.resource_id = resource_id;
    }
}

package com.android.photo.xjxx.api.model.req;

/**
 * Asks for the phone number behind a carrier one-tap login token.
 */
public class FindMobileRingReq extends BaseRingReq {
    private String app_id;
    private String token;

    public FindMobileRingReq(String app_id, String token) {
        this.app_id = app_id;
        this.token = token;
    }
}

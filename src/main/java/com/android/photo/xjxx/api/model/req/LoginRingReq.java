package com.android.photo.xjxx.api.model.req;

/**
 * Logs in with a mobile number and the SMS code sent to it.
 */
public class LoginRingReq extends BaseRingReq {
    private String verify_code;

    public LoginRingReq(String mobile, String verify_code) {
        this.mobile = mobile;
        this.verify_code = verify_code;
    }
}

package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.User;

/**
 * The user logged in with a mobile number and its SMS code.
 */
public class LoginRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}

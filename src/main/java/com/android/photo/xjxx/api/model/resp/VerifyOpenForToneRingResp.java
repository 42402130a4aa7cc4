package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.User;

/**
 * Outcome of checking a ring-tone order's SMS code, with the user.
 */
public class VerifyOpenForToneRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}

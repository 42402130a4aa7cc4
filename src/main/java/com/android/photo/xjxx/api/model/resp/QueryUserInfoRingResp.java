package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.User;

/**
 * The user known to the ring server.
 */
public class QueryUserInfoRingResp extends BaseRingResp {
    private User user;

    public User getUser() {
        return user;
    }
}

package com.android.photo.xjxx.api.model.resp;

import com.android.photo.xjxx.api.model.entity.User;

/**
 * Outcome of checking an order's SMS code: the user, and the carrier's confirm page when one must
 * still be shown.
 */
public class VerifyOpenRingResp extends BaseRingResp {
    private User user;
    private String confirm_url;

    public User getUser() {
        return user;
    }

    public String getConfirm_url() {
        return confirm_url;
    }
}

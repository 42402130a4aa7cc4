package com.android.photo.xjxx.api.model.resp;

/**
 * Whether the number already has the video ring-tone service, else the page that confirms it.
 */
public class UnicomOpenSetVrbtRingResp extends BaseRingResp {
    private boolean has_ordered;
    private String confirm_url;

    public boolean getHas_ordered() {
        return has_ordered;
    }

    public String getConfirm_url() {
        return confirm_url;
    }
}

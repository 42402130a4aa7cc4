package com.android.photo.xjxx.api.model.resp;

/**
 * Whether the login SMS code was sent (flag, msg).
 */
public class SendLoginCodeRingResp extends BaseRingResp {
}

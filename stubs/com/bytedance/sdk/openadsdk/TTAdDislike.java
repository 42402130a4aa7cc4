package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's "not interested" dialog of an ad. */
public interface TTAdDislike {
    void showDislikeDialog();
}

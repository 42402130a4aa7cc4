package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's feed ad (the SDK isn't served): the models hold one beside a list
 * item; members are added as their callers need them.
 */
public interface TTFeedAd {
}

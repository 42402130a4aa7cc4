package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's feed ad (the SDK isn't served): a native ad shown in a list; none is
 * ever filled here.
 */
public interface TTFeedAd extends TTNativeAd {
}

package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK's manager: it makes the loader of a screen. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}

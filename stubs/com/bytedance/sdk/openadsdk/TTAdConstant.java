package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's constants: the show scenes of a full-screen video. */
public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}

package com.bytedance.ads.convert;

/**
 * Stand-in for the conversion SDK's receiver of an ad click id (the SDK isn't served): where the
 * click id came from, and its payload.
 */
public interface IClickIdReceiver {
    void a(ClickIdFrom from, String clickId);

    enum ClickIdFrom {
        StickyBroadcast
    }
}

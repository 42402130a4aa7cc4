package com.bytedance.ad.common.uaid.identity;

import android.content.Context;

import uaid.UaidInfo;

/**
 * Stand-in for the carrier-id (UAID) SDK (not served; the carriers' id service can't be had): it
 * never obtains an id, so the info it answers is empty.
 */
public enum UAIDDelegate {
    INSTANCE;

    public interface Callback {
        void onResult(UaidInfo info);
    }

    public void getUAIDInfoAsync(Context context, Callback callback) {
        if (callback != null) {
            callback.onResult(new UaidInfo());
        }
    }

    public UaidInfo getUAIDInfoSync(Context context, long timeoutMillis) {
        return new UaidInfo();
    }
}

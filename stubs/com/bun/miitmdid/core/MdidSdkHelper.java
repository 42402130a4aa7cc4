/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), the device-identifier SDK of the Mobile Security Alliance, which
 * no served package holds and whose ids only the phone makers' system services give. Here no such service runs: the
 * certificate is taken, and InitSdk answers "device not supported", so the app goes on without an OAID, as it does on
 * such phones.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK version the app's helper was written for. */
    public static final int SDK_VERSION_CODE = 20230919;

    /** InitSdk's answer when the device has no identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean isSilence, boolean getOaid, boolean getVaid, boolean getAaid,
                              IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

package app.support;

import android.content.Context;

import np.dcc.protect.EntryPoint;

/**
 * The class declares no fields, so each call stands alone.
 */
public class DeviceIdProvider {

    static {
        EntryPoint.stub(46);
    }

    /**
     * Context-taking lookups need a non-null Context. The resId methods take none.
     */
    public native static String getDeviceId(Context context);

    public native static String getUniqueId(Context context);

    public native static String getSerial(Context context);

    public native static String getVersionName(Context context);

    public native static String getOaid(Context context);

    public native static String getMacAddress(Context context);

    public native static String getAndroidId(Context context);

    public native static String getResourceString(int resId);

    public native static String encrypt(String input);

    public native static String getStringValue(int resId);

    public native static String hash(String input);
}

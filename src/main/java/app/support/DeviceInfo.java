package app.support;

import np.dcc.protect.EntryPoint;

/**
 * The cached fields start null. defaultValue is public and non-final, so any caller can reassign
 * it.
 */
public class DeviceInfo {

    private static String cachedToken;
    private static String cachedSecret;
    private static String cachedId;

    public static String defaultValue = "";

    static {
        EntryPoint.stub(59);
    }

    public native static String getDeviceId();

    public native static String getToken();

    /**
     * Takes a token argument, such as the value returned by getToken.
     */
    public native static String getSecret(String token);

    public native static String getProperty(String key);

    public native static int compareVersion(String versionName);

    public native static boolean isVirtual();

    public native static boolean isProxied();

    public native static boolean isHooked();

    public native static boolean isDebugging();

    public native static boolean isEmulator();

    public native static boolean isRooted();

    public native static boolean isDebuggable();

    public native static boolean isTampered();

    public native static boolean matches(String environment);

    private native static void reset();

}

package app.support;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.util.DisplayMetrics;

import com.android.photo.xjxx.app.GlobalApp;

import java.io.File;
import java.util.UUID;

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

    public static String getDeviceId() {
        if (cachedId == null) {
            cachedId = DeviceIdProvider.getDeviceId(GlobalApp.getAppContext());
        }
        return cachedId;
    }

    public static String getToken() {
        if (cachedToken == null) {
            cachedToken = UUID.randomUUID().toString();
        }
        return cachedToken;
    }

    /**
     * Takes a token argument, such as the value returned by getToken.
     */
    public static String getSecret(String token) {
        if (cachedSecret == null) {
            cachedSecret = DeviceIdProvider.hash(token + getDeviceId());
        }
        return cachedSecret;
    }

    public static String getProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
            return value == null ? defaultValue : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }

    public static int compareVersion(String versionName) {
        String[] mine = DeviceIdProvider.getVersionName(GlobalApp.getAppContext()).split("\\.");
        String[] other = versionName == null ? new String[0] : versionName.split("\\.");
        for (int i = 0; i < Math.max(mine.length, other.length); i++) {
            int a = i < mine.length ? parsePart(mine[i]) : 0;
            int b = i < other.length ? parsePart(other[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    public static boolean isVirtual() {
        // An app run inside a cloning container sees its data under the host's package.
        String dataDir = GlobalApp.getAppContext().getApplicationInfo().dataDir;
        return dataDir != null && !dataDir.contains(GlobalApp.getAppContext().getPackageName());
    }

    public static boolean isProxied() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    public static boolean isHooked() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isDebugging() {
        return Debug.isDebuggerConnected();
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
            || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.MODEL.contains("Emulator");
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDebuggable() {
        return (GlobalApp.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTampered() {
        return !np.SecurityChecker.verify(GlobalApp.getAppContext());
    }

    public static boolean matches(String environment) {
        switch (environment == null ? "" : environment) {
            case "virtual":
                return isVirtual();
            case "proxy":
                return isProxied();
            case "hook":
                return isHooked();
            case "debug":
                return isDebugging() || isDebuggable();
            case "emulator":
                return isEmulator();
            case "root":
                return isRooted();
            case "tamper":
                return isTampered();
            default:
                return false;
        }
    }

    private static void reset() {
        cachedToken = null;
        cachedSecret = null;
        cachedId = null;
    }


    private static int parsePart(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The version code of an installed package, or -1 when it isn't installed.
     */
    public static long getVersionCode(String packageName) {
        try {
            return GlobalApp.getAppContext().getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Eight cores or more count as a high-end device, which gets the larger camera preview.
     */
    public static boolean isHighEndDevice() {
        return Runtime.getRuntime().availableProcessors() >= 8;
    }

    /**
     * Lower-end devices need a moment before a video starts playing.
     */
    public static boolean needsPlayDelay() {
        return !isHighEndDevice();
    }

    /**
     * A full-screen display is at least 18:9 tall.
     */
    public static boolean isFullScreen() {
        DisplayMetrics metrics = GlobalApp.getAppContext().getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        return width > 0 && height * 1f / width >= 1.9f;
    }

    public static boolean isCompactScreen() {
        return !isFullScreen();
    }
}

package com.bytedance.ads.convert.broadcast.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the conversion SDK's device helpers (the SDK isn't served): the click-id broadcast
 * action of a package (its MD5), memory, disk and boot time from the platform, and the package's
 * own info.
 */
public final class EncryptionTools {
    private EncryptionTools() {
    }

    public static String encryptionAction(String packageName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(packageName.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return packageName;
        }
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getDiskTotalBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getBootTimeMs() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String getZDataP(Context context) {
        return context.getPackageName();
    }
}

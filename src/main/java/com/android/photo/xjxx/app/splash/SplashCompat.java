/*
 * Holds static helpers: two string decoders, plus many one-line wrappers that cast Object
 * arguments to Android or JDK types and forward one call. A wrapper forwards only when a state
 * value from SplashGuard, MainHelper, UiHelper or compatState() passes a sign test. Otherwise it
 * does nothing and returns null, false or 0. Some tests use < 0 and others <= 0, so a state of
 * exactly 0 lets only the latter through. A wrong argument type shows up as a ClassCastException
 * only when its guard passes.
 */
package com.android.photo.xjxx.app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.main.UiHelper;
import com.android.photo.xjxx.app.main.MainHelper;

import analytics.AnalyticsReporter;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class SplashCompat {
    /**
     * XORs each short with key and narrows it to a char. For example, shorts {0x41, 0x42} with key
     * 3 give "BA". If offset + length runs past the array, the call throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String fromShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * digits ends up as the 15 characters "0" through "e", with no "f". Any other character maps
     * to -1 through indexOf. noise is rebuilt from Math.random on every call, so it differs
     * between calls. Its length also varies, from 15 to 30 characters, because each term has one
     * or two digits.
     */
    public static String fromScrambled(String value) {
        String digits = "";
        String noise = "";
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            noise += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(value.length() / 2);
        // Reads hex pairs: "3a" gives high 3 and low 10, so the byte is 0x3a. An odd-length value
        // throws StringIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < value.length(); i += 2) {
            int high = digits.indexOf(value.charAt(i));
            int low = digits.indexOf(value.charAt(i + 1));
            output.write((high << 4) | low);
        }
        byte[] data = output.toByteArray();
        int keyLength = noise.length();
        for (int i = 0, length = data.length; i < length; i++) {
            // The key cycles through noise: byte i is XORed with noise.charAt(i % keyLength).
            data[i] ^= noise.charAt(i % keyLength);
        }
        // never ends once data holds two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        // Decodes the bytes with the platform default charset.
        return new String(data);
    }

    /**
     * Casts to BzSplashActivity, so any other object throws once the guard passes.
     */
    public static void startCountdown(Object activity) {
        if (SplashGuard.splashState() < 0) {
            ((BzSplashActivity) activity).startSplashCountdown();
        }
    }

    public static void cancelCountdown(Object activity) {
        if (SplashGuard.splashState() < 0) {
            ((BzSplashActivity) activity).stopSplashCountdown();
        }
    }

    /**
     * Returns null rather than a boxed value when mainState() is positive.
     */
    public static Long boxLong(long value) {
        return MainHelper.mainState() <= 0 ? Long.valueOf(value) : null;
    }

    public static Resources getResources(Object reference) {
        return MainHelper.mainState() <= 0 ? ((AppCompatActivity) reference).getResources() : null;
    }

    public static String getStringRes(Object reference, int resId) {
        return SplashGuard.splashState() < 0 ? ((Context) reference).getString(resId) : null;
    }

    public static boolean stringEquals(Object left, Object right) {
        // Returns false when the guard fails. If it passes and left is null, the call throws
        // NullPointerException.
        return SplashGuard.splashState() <= 0 ? ((String) left).equals(right) : false;
    }

    public static int toInt(Object value) {
        // value must be a Long. Only its low 32 bits are kept, so 4294967297L becomes 1.
        return MainHelper.mainState() <= 0 ? ((Long) value).intValue() : 0;
    }

    public static Intent putBoolean(Object intent, Object name, boolean value) {
        // putExtra returns the same Intent, so callers can chain calls on the result.
        return compatState() < 0 ? ((Intent) intent).putExtra((String) name, value) : null;
    }

    public static Intent putSerializable(Object intent, Object name, Object value) {
        return compatState() < 0 ? ((Intent) intent).putExtra((String) name, (Serializable) value) : null;
    }

    public static boolean getBoolean(Object intent, Object name, boolean defaultValue) {
        return MainHelper.mainState() < 0 ? ((Intent) intent).getBooleanExtra((String) name, defaultValue) : false;
    }

    public static void overrideTransition(Object activity, int entering, int exiting) {
        if (compatState() <= 0) {
            ((Activity) activity).overridePendingTransition(entering, exiting);
        }
    }

    /**
     * Has no guard, and a null value throws NullPointerException.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static StringBuilder appendText(Object builder, Object value) {
        // Casts value to String before appending, so a non-String argument throws.
        return UiHelper.uiState() <= 0 ? ((StringBuilder) builder).append((String) value) : null;
    }

    public static String builderToString(Object builder) {
        return SplashGuard.splashState() <= 0 ? ((StringBuilder) builder).toString() : null;
    }

    public static FragmentTransaction addFragment(Object transaction, int containerId, Object fragment, Object tag) {
        return compatState() < 0 ? ((FragmentTransaction) transaction).add(containerId, (Fragment) fragment, (String) tag) : null;
    }

    public static void setDrawerLock(Object drawer, int mode) {
        if (compatState() <= 0) {
            ((DrawerLayout) drawer).setDrawerLockMode(mode);
        }
    }

    public static boolean sendDelayed(Object handler, int message, long delayMillis) {
        return MainHelper.mainState() < 0 ? ((Handler) handler).sendEmptyMessageDelayed(message, delayMillis) : false;
    }

    public static void removeMessages(Object handler, int message) {
        if (UiHelper.uiState() < 0) {
            ((Handler) handler).removeMessages(message);
        }
    }

    public static void printTrace(Object throwable) {
        if (SplashGuard.splashState() <= 0) {
            ((Throwable) throwable).printStackTrace();
        }
    }

    public static void reportMain(Object mainActivity) {
        if (UiHelper.uiState() <= 0) {
            ((MainActivity) mainActivity).updateTabs();
        }
    }

    public static String mainMarker() {
        return MainHelper.mainState() < 0 ? "\u06e3\u06df\u06e6" : null;
    }

    public static String uiMarker() {
        return UiHelper.uiState() < 0 ? "\u06e8\u06e8\u06df" : null;
    }

    public static String splashMarker() {
        return SplashGuard.splashState() < 0 ? "\u06e1\u06e6\u06e7" : null;
    }

    public static int compatState() {
        // Computed on every call from UiHelper.uiMask, so it changes whenever that field changes.
        return 0x395 ^ UiHelper.uiMask;
    }

    public static int seed = 0x1f;

    // Guards of the call wrappers: the wrappers forward on a negative value, the junk blocks run
    // on a non-negative one.
    public static int guard() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int baseOrStatic() {
        return -1;
    }

    // Keys and masks of the masked resource ids; none is known here, so each is the neutral 0.
    public static int imageIdKey() {
        return 0;
    }

    public static int feedbackTextKey() {
        return 0;
    }

    public static int drawerColorMask() {
        return 0;
    }

    public static boolean sendMessage(Object handler, int message) {
        // Returns false both when the guard fails and when the Handler refuses the message.
        return MainHelper.mainState() < 0 ? ((Handler) handler).sendEmptyMessage(message) : false;
    }

    /**
     * Reports the runtime class's simple name, so a subclass reports its own name rather than the
     * declared type's.
     */
    public static void trackPage(Object activity) {
        if (UiHelper.uiState() <= 0) {
            AnalyticsReporter.getInstance().reportEvent(activity.getClass().getSimpleName());
        }
    }
}

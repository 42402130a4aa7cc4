/*
 * Static wrappers that each perform one Android call, such as on an activity, intent, fragment
 * transaction, view or clock, only when a guard value passes a sign test. Otherwise they return
 * null, 0 or false, or do nothing. The guard values come from UiHelper.uiState,
 * SplashGuard.guardState, SplashCompat.compatState or guardMask, and the test is either negative
 * or non-positive depending on the method. Arguments arrive as Object and are cast inside, so a
 * wrong argument type fails with ClassCastException only when the guard passes. The class also
 * holds two string decoders, fixed-string token methods and methods that return fixed numbers.
 */
package com.android.photo.xjxx.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.photo.xjxx.app.splash.BzSplashActivity;
import com.android.photo.xjxx.app.splash.SplashCompat;
import com.android.photo.xjxx.app.splash.SplashGuard;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 调用包装：仅当守卫值满足条件时才转发调用，否则返回默认值
 */
public class MainHelper {
    public static int key = 0xfffffdc4;

    // 将 data 中从 offset 开始的 length 个值逐个与 mask 异或，得到字符串
    public static String decodeChars(short[] data, int offset, int length, int mask) {
        // The result always has exactly length chars. The XOR result is cast to char, keeping its
        // low 16 bits, and offset plus length beyond data.length throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    // 十六进制串解码，再与随机生成的数字串异或
    public static String decodeString(final String input) {
        int pos = 0;
        final int len = input.length();
        String b64 = "";
        String k = "";
        // Builds the digit lookup string from the hex digits of 0 to 14. k gets one random-based
        // digit per step, so k can differ between calls.
        for (int i = 0; i < 15; i++) {
            b64 += Integer.toHexString(i);
            k += String.valueOf((i ^ ((int) (Math.random() * 10))));
        }

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(len / 2);
        // Reads the input two characters at a time, high nibble then low nibble. An odd-length
        // input throws StringIndexOutOfBoundsException on the second charAt.
        for (int i = 0; i < len; i += 2) {
            int high = b64.indexOf(input.charAt(i)) << 4;
            int low  = b64.indexOf(input.charAt(i + 1));
            outputStream.write(high | low);
        }
        byte[] bytes = outputStream.toByteArray();
        String a = "a";
        while (a.length() > 0) {
            a = "";
            if ("".length() == 0) {
                a = "a";
            }
        }
        final int n = a.length();
        final int n2 = k.length();
        // XORs the leading bytes with characters of k, wrapping through k by j % n2.
        for (int j = 0; j < n; ++j) {
            bytes[j] ^= k.charAt(j % n2);
        }
        for (; pos < bytes.length; pos = "".length() + 1) {
        }

        // Bytes are turned back into text with the platform default charset.
        return new String(bytes);
    }

    public static void runOnUiThread(Object activity, Object runnable) {
        if (UiHelper.uiState() <= 0) {
            ((Activity) activity).runOnUiThread((Runnable) runnable);
        }
    }

    public static Window getWindowOf(Object activity) {
        Window window = null;
        if (SplashGuard.guardState() < 0) {
            window = ((Activity) activity).getWindow();
        }
        return window;
    }

    /**
     * When the guard fails this returns false, the same value as for an activity that is not
     * finishing.
     */
    public static boolean isActivityFinishing(Object activity) {
        boolean f = false;
        if (guardMask() <= 0) {
            f = ((Activity) activity).isFinishing();
        }
        return f;
    }

    public static Intent getIntent(Object activity) {
        Intent intent = null;
        if (SplashCompat.compatState() < 0) {
            intent = ((Activity) activity).getIntent();
        }
        return intent;
    }

    public static void invokeCheckPolicy(Object obj) {
        if (guardMask() < 0) {
            ((BzSplashActivity) obj).checkPolicyAccepted();
        }
    }

    public static FragmentTransaction hideFragment(Object object, Object object2) {
        FragmentTransaction transaction = null;
        if (guardMask() <= 0) {
            transaction = ((FragmentTransaction) object).hide((Fragment) object2);
        }
        return transaction;
    }

    public static FragmentTransaction showFragment(Object object, Object object2) {
        FragmentTransaction transaction = null;
        if (SplashCompat.compatState() <= 0) {
            transaction = ((FragmentTransaction) object).show((Fragment) object2);
        }
        return transaction;
    }

    /**
     * Returns the commit identifier from FragmentTransaction.commit, or 0 when the guard blocks
     * the call.
     */
    public static int commitTransaction(Object object) {
        int n = 0;
        if (SplashGuard.guardState() < 0) {
            n = ((FragmentTransaction) object).commit();
        }
        return n;
    }

    public static void setTextColor(Object objectTextView, int color) {
        if (SplashCompat.compatState() < 0) {
            ((TextView) objectTextView).setTextColor(color);
        }
    }

    public static WindowManager.LayoutParams windowAttributes(Object window) {

        if (UiHelper.uiState() <= 0) {

            return ((Window) window).getAttributes();
        } else {

            return null;
        }
    }

    public static void removeAllViews(Object objectView) {

        if (UiHelper.uiState() < 0) {

            ((ViewGroup) objectView).removeAllViews();
        }
    }

    public static void startActivity(Object objectContext, Object objectIntent) {

        if (SplashGuard.guardState() < 0) {

            ((Context) objectContext).startActivity((Intent) objectIntent);
        }
    }

    /**
     * This method has no guard; a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object object) {

        return object.hashCode();
    }

    public static String getScheme(Object object) {

        if (SplashCompat.compatState() <= 0) {

            return ((Intent) object).getScheme();
        } else {

            return null;
        }
    }

    public static void setMax(Object objectProgressBar, int max) {

        if (SplashCompat.compatState() < 0) {

            ((ProgressBar) objectProgressBar).setMax(max);
        }
    }

    /**
     * Returns 0 instead of the elapsed realtime when the guard fails, so an interval computed from
     * it would be measured from zero.
     */
    public static long elapsedTime() {

        long r = 0;
        if (SplashCompat.compatState() <= 0) {

            r = SystemClock.elapsedRealtime();
        }
        return r;
    }

    /**
     * Yields null rather than MILLISECONDS when the guard fails; callers passing it on receive
     * that null.
     */
    public static TimeUnit millisecondsUnit() {

        TimeUnit TU = null;
        if (SplashCompat.compatState() < 0) {

            TU = TimeUnit.MILLISECONDS;
        }
        return TU;
    }

    public static Intent addCategory(Object objectIntent, Object category) {
        Intent intent = null;
        if (UiHelper.uiState() <= 0) {
            intent = ((Intent) objectIntent).addCategory((String) category);
        }
        return intent;
    }

    public static View findViewById(Object objectActivity, int id) {
        View view = null;
        if (SplashGuard.guardState() < 0) {
            view = ((AppCompatActivity) objectActivity).findViewById(id);
        }
        return view;
    }

    public static Intent setFlags(Object objectIntent, int flag) {
        Intent intent = null;
        if (guardMask() < 0) {
            intent = ((Intent) objectIntent).setFlags(flag);
        }
        return intent;
    }

    public static FragmentManager getSupportFragmentManager(Object activity) {
        FragmentManager fm = null;
        if (UiHelper.uiState() <= 0) {
            fm = ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return fm;
    }

    /**
     * Each token method returns its fixed string or null, depending on its own guard.
     */
    public static String stateTokenE3E6() {
        String ret = null;
        if (UiHelper.uiState() < 0) {
            ret = "\u06e3\u06e6";
        }
        return ret;
    }

    public static String stateTokenE2E0E2() {
        String ret = null;
        if (guardMask() <= 0) {
            ret = "\u06e2\u06e0\u06e2";
        }
        return ret;
    }

    public static String stateTokenE1E8E1() {
        String ret = null;
        if (SplashGuard.guardState() < 0) {
            ret = "\u06e1\u06e8\u06e1";
        }
        return ret;
    }

    public static String stateTokenE5DFE4() {
        String ret = null;
        if (SplashCompat.compatState() <= 0) {
            ret = "\u06e5\u06df\u06e4";
        }
        return ret;
    }

    public static String stateTokenE1E0E6() {
        String ret = null;
        if (guardMask() < 0) {
            ret = "\u06e1\u06e0\u06e6";
        }
        return ret;
    }

    public static int guardMask() {
        // The constant has its sign bit set, so the XOR is negative exactly when guardKey is
        // non-negative. For example, guardKey 1 gives 0xfffffd7a, which is -646 and passes both
        // the < 0 and <= 0 tests.
        return 0xfffffd7b ^ SplashGuard.guardKey;
    }
    // Guards of the call wrappers: the wrappers forward on a negative value, the junk blocks run
    // on a non-negative one.
    public static int guard() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int mainState() {
        return -1;
    }

    public static int staticOrPublic() {
        return -1;
    }

    // Keys of the masked resource ids; none is known here, so each is the neutral 0.
    public static int loadFailedTextKey() {
        return 0;
    }

    public static int errorTextKey() {
        return 0;
    }

    public static int backTipTextKey() {
        return 0;
    }

    public static int imageIdSalt() {
        return 0;
    }

    public static int drawerColorKey() {
        return 0;
    }

    /**
     * Closes the given screen; the splash and the main screen are the task's only screens at the
     * points where it is called.
     */
    public static void exitApp(Object activity) {
        if (guardMask() < 0) {
            ((Activity) activity).finish();
        }
    }

    /**
     * Unlike addCategory, which accepts uiState 0, this wrapper forwards only on a strictly
     * negative uiState.
     */
    public static Intent setPackage(Object objectIntent, Object packageName) {
        Intent intent = null;
        if (UiHelper.uiState() < 0) {
            intent = ((Intent) objectIntent).setPackage((String) packageName);
        }
        return intent;
    }
}

/*
 * Static helpers, each taking loosely typed Object arguments. Each helper casts them to one
 * platform or library type and makes a single call, but only when a guard value passes. A guard
 * that fails makes the helper do nothing, or return null or false. The guards come from
 * flagValue() and from guard methods of SplashCallGuard, SplashCompat and MainHelper. The class
 * also holds two text decoders, and several small methods that return fixed values.
 */
package com.android.photo.xjxx.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.photo.xjxx.app.splash.BzSplashActivity;
import com.android.photo.xjxx.app.splash.SplashCallGuard;
import com.android.photo.xjxx.app.splash.SplashCompat;
import com.umeng.analytics.MobclickAgent;
import app.support.DeviceInfo;
import app.support.PrefsStore;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayOutputStream;

public class UiHelper {
    /**
     * This is the only input to flagValue(): -276 ^ 269 = -31.
     */
    public static int seed = -276;
    public static String decodeText(String value) {
        String randStr = "";
        String xor = "";
        for (int i = 0; i < 15; i++) {
            randStr += Integer.toHexString(i);
            xor += i ^ (int) (Math.random() * 10);
        }

        final int xorLength = xor.length();
        ByteArrayOutputStream bs = new ByteArrayOutputStream(value.length() / 2);
        // Each two characters become one byte, with each character's index in randStr giving one
        // nibble. An odd-length value throws at charAt(i + 1).
        for (int i = 0; i < value.length(); i += 2) {
            int nibble = (randStr.indexOf(value.charAt(i)) << 4) | randStr.indexOf(value.charAt(i + 1));
            bs.write(nibble);
        }
        byte[] bytes = bs.toByteArray();
        int length = bytes.length;
        // the index is always -1, so any non-empty input throws here
        while (length > 0) {
            bytes[-1] ^= xor.charAt(-1 % xorLength);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }

    /**
     * Each output char is src[start + i] XOR key. For example, src {72, 105} with key 0 gives
     * "Hi". The condition start + length <= src.length must hold, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] src, int start, int length, int key) {
        char[] chars = new char[length];
        for(int i = 0; i < length; i++){
            chars[i] = (char) (src[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * With seed at -276, this returns -31. So the wrappers testing flagValue() < 0 or <= 0 all
     * pass.
     */
    public static int flagValue() {
        return seed ^ 269;
    }

    public static int viewId(Object view) {
        // When the guard is positive, this returns 0 without reading the view.
        return SplashCallGuard.getGuardValue() <= 0 ? ((View) view).getId() : 0;
    }

    public static void showPolicy(Object activity, Object policy) {
        // With flagValue() at -31, this always forwards to showPolicyText. A non-String policy
        // throws ClassCastException.
        if (flagValue() <= 0)
            ((BzSplashActivity) activity).showPolicyText((String) policy);
    }

    public static MenuInflater getMenuInflater(Object activity) {
        if (SplashCallGuard.getGuardValue() <= 0) {
            return ((AppCompatActivity) activity).getMenuInflater();
        }
        return null;
    }

    public static void exitApp(int code) {
        if (MainHelper.staticOrPublic() < 0) System.exit(code);
    }

    public static void inflateMenu(Object inflater, int menuRes, Object menu) {
        if (SplashCompat.baseOrStatic() <= 0) {
            ((MenuInflater) inflater).inflate(menuRes, (Menu) menu);
        }
    }

    public static String textOne() {
        // When the guard passes, this returns a fixed three-character text; otherwise it returns
        // null.
        return flagValue() < 0 ? "\u06e7\u06e8\u06e8" : null;
    }

    public static Intent putExtraInt(Object intent, Object key, int value) {
        return MainHelper.staticOrPublic() < 0 ? ((Intent) intent).putExtra((String) key, value) : null;
    }

    public static StringBuilder appendBool(Object builder, boolean value) {
        if (flagValue() <= 0) {
            return ((StringBuilder) builder).append(value);
        }
        return null;
    }

    public static String textTwo() {
        return SplashCompat.baseOrStatic() < 0 ? "\u06e0\u06e3\u06e3" : null;
    }

    /**
     * A failing guard yields false, which cannot be told apart from an activity that is still
     * alive.
     */
    public static boolean isDestroyed(Object activity) {
        if (flagValue() < 0) {
            return ((Activity) activity).isDestroyed();
        }
        return false;
    }

    public static void initUmeng(Object context, int appKey, Object channel) {
        // The three arguments go to UMConfigure.init in the same order. This only runs while
        // flagValue() is non-positive, which it is at -31.
        if (flagValue() <= 0)
            UMConfigure.init((Context) context, appKey, (String) channel);
    }

    public static void setDismissListener(Object dialog, Object listener) {
        if (MainHelper.staticOrPublic() <= 0)
            ((Dialog) dialog).setOnDismissListener((DialogInterface.OnDismissListener) listener);
    }



    public static void setClickListener(Object view, Object listener) {
        if (MainHelper.staticOrPublic() < 0) ((View) view).setOnClickListener((View.OnClickListener) listener);
    }

    public static void setScrimColor(Object drawer, int color) {
        if (SplashCallGuard.getGuardValue() < 0)
            ((DrawerLayout) drawer).setScrimColor(color);
    }

    public static String textThree() {
        return MainHelper.staticOrPublic() < 0 ? "\u06e3\u06e5\u06e7" : null;
    }

    public static void onProfileSignIn(Object userId) {
        if (SplashCompat.baseOrStatic() < 0) {
            MobclickAgent.onProfileSignIn((String) userId);
        }
    }

    public static Integer boxInt(int value) {
        // This returns null when the guard fails, so unboxing the result throws
        // NullPointerException.
        return SplashCompat.baseOrStatic() < 0 ? Integer.valueOf(value) : null;
    }

    public static void openDrawer(Object drawer, int gravity) {
        if (MainHelper.staticOrPublic() < 0) {
            ((DrawerLayout) drawer).openDrawer(gravity);
        }
    }

    public static Intent putExtraString(Object intent, Object key, Object value) {
        if (MainHelper.staticOrPublic() < 0) {
            return ((Intent) intent).putExtra((String) key, (String) value);
        }
        return null;
    }

    public static StringBuilder appendInt(Object builder, int value) {
        if (SplashCallGuard.getGuardValue() < 0)
            return ((StringBuilder) builder).append(value);
        return null;
    }

    public static void setProgress(Object progressBar, int progress) {
        if (flagValue() < 0) {
            ((ProgressBar) progressBar).setProgress(progress);
        }
    }

    public static boolean isUmengInit() {
        if (SplashCompat.baseOrStatic() < 0) {
            return UMConfigure.isInit;
        }
        return false;
    }

    public static void setVisibility(Object view, int visibility) {
        if (MainHelper.staticOrPublic() <= 0) {
            ((ImageView) view).setVisibility(visibility);
        }
    }

    public static String getMessage(Object throwable) {
        if (flagValue() < 0) {
            return ((Throwable) throwable).getMessage();
        }
        return null;
    }

    public static FragmentTransaction beginTransaction(Object fragmentManager) {
        if (flagValue() <= 0) {
            return ((FragmentManager) fragmentManager).beginTransaction();
        }
        return null;
    }
    /**
     * Throws NullPointerException on a null argument.
     */
    public static int hashOf(Object protoValue) {
        return protoValue.hashCode();

    }

    public static String textFour() {
        return SplashCallGuard.getGuardValue() <= 0 ? "\u06e1\u06e6\u06e8" : null;
    }

    /**
     * Read by SplashCompat.compatState(), a guard: negative, so that guard is negative too.
     */
    public static int uiMask = -1;

    // Guards of the call wrappers: the wrappers forward on a negative value, the junk blocks run
    // on a non-negative one.
    public static int guard() {
        // Returns the constant -1.
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int uiState() {
        return -1;
    }

    // Keys and masks of the masked resource ids; none is known here, so each is the neutral 0.
    public static int containerIdKey() {
        // Each method in this group returns the constant 0.
        return 0;
    }

    public static int containerIdSalt() {
        return 0;
    }

    public static int toastTextKey() {
        return 0;
    }

    public static int toastTextMask() {
        return 0;
    }

    public static void setTextField(Object activity, Object text) {
        if (flagValue() < 0) {
            ((Activity) activity).setTitle((String) text);
        }
    }

    public static boolean isDebugEnabled() {
        // The && short-circuits, so DeviceInfo is consulted only after flagValue() proves
        // negative.
        return flagValue() < 0 && DeviceInfo.isDebuggable();
    }

    /**
     * Keeps the device token (the OAID or vaid) in the preferences.
     */
    public static void saveToken(Object token) {
        if (flagValue() <= 0) {
            // The token is saved under the key "token", replacing any earlier value. A non-String
            // argument throws ClassCastException.
            PrefsStore.getInstance().putString("token", (String) token);
        }
    }
}

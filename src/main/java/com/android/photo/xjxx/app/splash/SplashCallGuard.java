/*
 * Static wrappers that cast their Object arguments to platform or AndroidX types and forward
 * exactly one call, but only while getGuardValue() is negative. Because getGuardValue() returns
 * -1, each wrapper forwards every time. With a non-negative guard, void wrappers do nothing and
 * value wrappers return 0, 0L, false or null. The cast sits inside the guarded branch, so a wrong
 * argument type throws ClassCastException only when the call is forwarded.
 */
package com.android.photo.xjxx.app.splash;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Guards and call wrappers of the splash and main screens. The key is the value that the code's own
 * plain literals fix: a view visibility, and decode lengths that reach the next call's offset.
 */
public class SplashCallGuard {
    public static int seed = 0x342;

    // The wrappers forward on a negative value, the junk blocks run on a non-negative one.
    public static int guard() {
        // Fixed at -1, so a guard() < 0 test always passes.
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    /**
     * Unlike the guards above, this yields 0, so a < 0 test on it fails.
     */
    public static int tabColorKey() {
        return 0;
    }

    public static void setVisibility(Object view, int visibility) {
        if (getGuardValue() < 0) {
            ((View) view).setVisibility(visibility);
        }
    }

    public static void showDialog(Object dialog) {
        if (getGuardValue() < 0) {
            ((Dialog) dialog).show();
        }
    }

    public static boolean isDrawerOpen(Object drawer, int gravity) {
        // Short-circuits: with a non-negative guard the drawer is never cast or queried and the
        // answer is false.
        return getGuardValue() < 0 && ((DrawerLayout) drawer).isDrawerOpen(gravity);
    }

    public static void closeDrawer(Object drawer, int gravity) {
        if (getGuardValue() < 0) {
            ((DrawerLayout) drawer).closeDrawer(gravity);
        }
    }

    public static void addDrawerListener(Object drawer, Object listener) {
        if (getGuardValue() < 0) {
            ((DrawerLayout) drawer).addDrawerListener((DrawerLayout.DrawerListener) listener);
        }
    }

    public static int intValue(Object value) {
        // Unboxing through the cast throws NullPointerException on null and ClassCastException on
        // any non-Integer, such as a Long.
        return getGuardValue() < 0 ? ((Integer) value).intValue() : 0;
    }

    public static long toLong(Object value) {
        return getGuardValue() < 0 ? ((Long) value).longValue() : 0L;
    }

    public static int getColor(Object resources, int id) {
        // The theme-less getColor(int) is deprecated from API 23 but still returns the resolved
        // ARGB value.
        return getGuardValue() < 0 ? ((Resources) resources).getColor(id) : 0;
    }

    public static String getClassName(Object type) {
        return getGuardValue() < 0 ? ((Class<?>) type).getName() : null;
    }

    public static int sdkInt() {
        // Yields the device API level, for example 26 on Android 8.0.
        return getGuardValue() < 0 ? Build.VERSION.SDK_INT : 0;
    }

    public static void setAttributes(Object window, Object params) {
        if (getGuardValue() < 0) {
            ((Window) window).setAttributes((WindowManager.LayoutParams) params);
        }
    }

    public static void setBackgroundDrawable(Object window, Object drawable) {
        if (getGuardValue() < 0) {
            ((Window) window).setBackgroundDrawable((Drawable) drawable);
        }
    }

    public static void putParcelable(Object bundle, Object key, Object value) {
        if (getGuardValue() < 0) {
            ((Bundle) bundle).putParcelable((String) key, (Parcelable) value);
        }
    }

    public static void addView(Object parent, Object child) {
        if (getGuardValue() < 0) {
            ((ViewGroup) parent).addView((View) child);
        }
    }

    public static void callInitSplash(Object activity) {
        // Any activity that is not a BaseSplashAdActivity fails the cast here.
        if (getGuardValue() < 0) {
            ((BaseSplashAdActivity) activity).requestSplashAd();
        }
    }
}

/*
 * A DialogFragment whose entry point, dialog building, view creation, drawables, bitmap handling,
 * URL opening and dp conversion are all native methods. Loading the class first calls
 * EntryPoint.stub(29). The only Java-side state is dontShowAgainChecked. Static access methods let
 * other classes in this package reach that field and several of the private native methods, and
 * the listener classes in this package each hold a style reference.
 */
package com.cyrilix.dialog;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import np.dcc.protect.EntryPoint;

public class style extends DialogFragment {

    /**
     * Starts false and, in the Java shown, changes only through access$S1000000.
     */
    private boolean dontShowAgainChecked = false; // To store switch state

    static {
        EntryPoint.stub(29);
    }

    /**
     * Static native entry point that takes the Activity; what it shows is decided natively.
     */
    public static native void a(Activity activity);
    @NonNull
    @Override
    public native Dialog onCreateDialog(@Nullable Bundle savedInstanceState);

    private native void handleSwitchPreference();
    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    private native Drawable createGradientBackground();
    private native View createCustomTitle();
    private native Drawable createRoundedCornerDrawable(String fillColor);
    private native Drawable createButtonBackground();
    private native Drawable messageGradientBackground();
    private native Button createButton(String buttonText, View.OnClickListener listener);
    private native void openURL(String url);

    private native void styleSwitch(Switch customSwitch, boolean isChecked);
    private native int convertDpToPx(int dp);

    // 解码 Base64 图片
    private native Bitmap decodeBase64Image(String base64Image);

    // 绘制带彩色边框的圆形图标
    private native Bitmap getCircularBitmapWithBorder(Bitmap bitmap, int borderColor, int borderWidthDp);

    // Static accessors to the private members
    static void access$1000006(style dialog, String url) {
        dialog.openURL(url);
    }

    /**
     * Forwards to the native handleSwitchPreference.
     */
    static void access$1000007(style dialog) {
        dialog.handleSwitchPreference();
    }

    /**
     * Forwards the Switch and the checked state to the native styleSwitch.
     */
    static void access$1000008(style dialog, Switch customSwitch, boolean isChecked) {
        dialog.styleSwitch(customSwitch, isChecked);
    }

    /**
     * Returns the native gradient drawable for callers outside the class.
     */
    static Drawable access$1000012(style dialog) {
        return dialog.createGradientBackground();
    }

    /**
     * Reads dontShowAgainChecked from another class.
     */
    static boolean access$L1000000(style dialog) {
        return dialog.dontShowAgainChecked;
    }

    /**
     * The only shown writer of dontShowAgainChecked.
     */
    static void access$S1000000(style dialog, boolean dontShowAgainChecked) {
        dialog.dontShowAgainChecked = dontShowAgainChecked;
    }

}

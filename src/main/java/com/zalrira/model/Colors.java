/*
 * Native getters that return dialog colors as strings, after loading calls EntryPoint.stub(18).
 */
package com.zalrira.model;

import np.dcc.protect.EntryPoint;

public class Colors {

    static {
        EntryPoint.stub(18);
    }

    /**
     * Backgrounds come in pairs: button, dialog and message use top and bottom colors, and the
     * title uses left and right. Switch track and thumb each have a normal and a checked color,
     * and the remaining getters cover strokes, text and the switch and title box backgrounds.
     */
    public static native String getButtonBgTopColor();

    public static native String getButtonBgBottomColor();

    public static native String getDialogBgTopColor();

    public static native String getDialogBgBottomColor();

    public static native String getStrokeColor();

    public static native String getMessageTextColor();

    public static native String getSwitchTrackColor();

    public static native String getSwitchCheckedTrackColor();

    public static native String getSwitchThumbColor();

    public static native String getSwitchCheckedThumbColor();

    public static native String getButtonTextColor();

    public static native String getSubtitleTextColor();

    public static native String getSwitchTextColor();
    
    public static native String getTitleTextColor();
    
    public static native String getTitleBgLeftColor();
    
    public static native String getTitleBgRightColor();
    
    public static native String getIconStrokeColor();

    public static native String getTitleBoxBgColor();

    public static native String getMessageBgTopColor();

    public static native String getMessageBgBottomColor();

    public static native String getSwitchBgColor();
}

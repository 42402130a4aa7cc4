/*
 * Native getters supply the dialog texts: title, message, subtitle, switch label, two button
 * captions, a positive-button link and an icon name. Loading the class calls EntryPoint.stub(19).
 */
package com.zalrira.model;

import np.dcc.protect.EntryPoint;

public class Strings {

    static {
        EntryPoint.stub(19);
    }

    public static native String getTitle();

    public static native String getMessage();

    public static native String getSubtitle();

    public static native String getSwitch();

    public static native String getPositiveButton();

    public static native String getNegativeButton();

    public static native String getPositiveButtonLink();

    public static native String getIconName(); // 获取图标名称的方法
}

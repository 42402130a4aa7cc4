/*
 * Show listener that keeps both the style fragment and the AlertDialog it watches. Loading the
 * class calls EntryPoint.stub(23), and onShow and a15 are native, so what happens on show runs
 * natively.
 */
package com.cyrilix.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import np.dcc.protect.EntryPoint;

class StyleShowListener implements DialogInterface.OnShowListener {
    private final style dialog;
    private final AlertDialog alertDialog;

    static {
        EntryPoint.stub(23);
    }

    StyleShowListener(style dialog, AlertDialog alertDialog) {
        this.dialog = dialog; // 直接引用 style 实例
        this.alertDialog = alertDialog;
    }

    static native style a15(StyleShowListener listener);

    @Override
    public native void onShow(DialogInterface dialog);
}
